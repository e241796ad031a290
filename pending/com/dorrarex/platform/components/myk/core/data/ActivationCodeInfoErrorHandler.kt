package com.dorrarex.platform.components.myk.core.data

// Drops the pending activation code info request on cancellation.
class ActivationCodeInfoErrorHandler(
    private val repository: MykLicenseRepositoryImpl
) : (Throwable?) -> Unit {

    /**
     * The cause is never read, so any call clears the pending slot.
     */
    override fun invoke(throwable: Throwable?) {
        repository.licenseWrapper.pendingActivationCodeInfo = null
    }
}
