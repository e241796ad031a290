package com.dorrarex.platform.components.myk.core.data

// Cancels the pending add-license request when its coroutine is cancelled.
class AddLicenseToAccountErrorHandler(
    private val repository: MykLicenseRepositoryImpl,
    private val requestId: Int
) : (Throwable?) -> Unit {

    /**
     * The cause is ignored; every call, even with null, cancels only requestId.
     */
    override fun invoke(throwable: Throwable?) {
        repository.addLicenseWrapper.cancelRequest(requestId)
    }
}
