package app.core

// Results of the pets API calls, as the data sources give them and the interactors read them.

/** Result of loading the user's pets. */
sealed interface PetsResult

/** The server could not be reached. */
object NoNetwork : PetsResult

/** The server refused the device token. */
object Unauthorized : PetsResult

/** Any other failure. */
object GenericError : PetsResult

typealias PetsNoInternet = NoNetwork
typealias PetsUnauthorized = Unauthorized
typealias PetsUnknownError = GenericError

/** Result of loading the breed catalogue. */
sealed interface BreedsResult

/** The breeds of every known pet kind, by kind name. */
data class BreedsLoaded(val breeds: Map<String, List<PetBreed>>) : BreedsResult

object NoNetworkBreeds : BreedsResult

object BreedsUnauthorized : BreedsResult

object BreedsGenericError : BreedsResult

typealias BreedsSuccess = BreedsLoaded
typealias BreedsLoadSuccess = BreedsLoaded
typealias BreedsNoInternet = NoNetworkBreeds
typealias BreedsUnknownError = BreedsGenericError

/** Result of saving a pet: saved, or given back when the save stopped (with what was done so far). */
sealed interface PetSaveResult

data class PetSaveSuccess(val pet: CreatedPetData) : PetSaveResult

/** The save stopped for lack of network. */
open class PetParams(val pet: Pet2) : PetSaveResult

/** The save stopped for another reason. */
open class PetAction(val pet: Pet2) : PetSaveResult

typealias CreateOrUpdatePetResult = PetSaveResult
typealias CreateOrUpdatePetSuccess = PetSaveSuccess

/** Result of deleting a pet. */
sealed interface DeletePetResult

object DeletePetOk : DeletePetResult

object DeletePetNoNetwork : DeletePetResult

/** The server does not know the pet (403). */
object DeletePetNotFound : DeletePetResult

object DeletePetFailure : DeletePetResult

typealias DeletePetDeleted = DeletePetOk

/** The pets interactor's and the profile's name for the no-network result of a deletion. */
typealias DeletePetSuccess = DeletePetNoNetwork
typealias DeletePetStatus = DeletePetResult

/** Result of marking a pet lost or found. */
sealed interface PetLostResult

object PetLostStatusUpdated : PetLostResult

object PetLostNoNetwork : PetLostResult

object PetLostUnauthorized : PetLostResult

object PetLostGenericError : PetLostResult

typealias LostStatusUpdateResult = PetLostResult
typealias LostStatusUpdateSuccess = PetLostStatusUpdated

/** Result of putting a tag on a pet. */
interface ConnectKtagResult

typealias PetUpdateResult = ConnectKtagResult

object NoNetworkConnection : ConnectKtagResult

/** The tag belongs to another account (403, code 2). */
object KtagOwnedByAnother : ConnectKtagResult

/** The tag is blocked (403, code 4). */
object KtagBlocked : ConnectKtagResult

object UnknownFailure : ConnectKtagResult
