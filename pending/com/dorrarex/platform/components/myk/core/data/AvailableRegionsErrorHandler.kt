package com.dorrarex.platform.components.myk.core.data

// Cancels the pending available regions request when its coroutine is cancelled.
class AvailableRegionsErrorHandler(
    private val repository: MykRegionRepositoryImpl,
    private val requestId: Int
) : (Throwable?) -> Unit {

    /**
     * The throwable is ignored; each call cancels only the request matching requestId.
     */
    override fun invoke(throwable: Throwable?) {
        repository.regionWrapper.cancelRequest(requestId)
    }
}
