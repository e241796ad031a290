package app.core

/** The regions an account can be created in, from the account client. */
interface RegionRepository {
    suspend fun requestAvailableRegions(): Result<RegionsRequestResult>
}
