package app.core

/** Told how a request for the available regions ended. */
interface RegionResponseListener {
    fun handleRegionsResult(result: MykRegionsResult)
}
