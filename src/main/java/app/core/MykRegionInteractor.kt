package app.core

/** The regions an account can be created in. */
interface MykRegionInteractor {
    suspend fun requestAvailableRegions(): Result<RegionsRequestResult>

    suspend fun fetchRegions(): Result<RegionsRequestResult> = requestAvailableRegions()
}
