package app.core

// Results of the lost mode calls: a lost pet's card and where its tag was last heard.

/** Result of reading where a lost pet's tag was last heard (NoConnectionState when the network is down). */
interface LostDetectionResult

/** The tag's last place, and for how many seconds the server allows it to be reused (Cache-Control max-age). */
data class SuccessState(val data: GeoData, val maxAge: Long?) : LostDetectionResult

/** Result of reading a lost pet's card by its tag. */
sealed interface LostPetResult

data class SuccessLostPetResult(val lostPetData: LostPetData) : LostPetResult

object NoConnectionLostPetResult : LostPetResult

/** The tag is unknown, or its pet is not lost (403 or 404). */
object NotFoundLostPetResult : LostPetResult

object UnauthorizedLostPetResult : LostPetResult

object UnknownErrorLostPetResult : LostPetResult
