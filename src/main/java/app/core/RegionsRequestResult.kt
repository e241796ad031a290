package app.core

/** The regions an account can be created in, or why they could not be had. */
sealed interface RegionsRequestResult

data class RegionsRequestSucceeded(val regions: List<MykRegion>) : RegionsRequestResult {
    val availableRegions: List<MykRegion> get() = regions
}

data class RegionsRequestFailed(val error: RegionsError) : RegionsRequestResult

/** Why the regions could not be had. */
sealed interface RegionsError

/** The network could not be reached. */
data object NoConnectionRegionsError : RegionsError

/** The account client refused, with this code. */
data class UnknownRegionsError(val message: Int) : RegionsError
