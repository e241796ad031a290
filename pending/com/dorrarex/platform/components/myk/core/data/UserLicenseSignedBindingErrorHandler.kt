package com.dorrarex.platform.components.myk.core.data

// Drops the pending signed binding request on cancellation.
class UserLicenseSignedBindingErrorHandler(
    private val repository: MykLicenseRepositoryImpl
) : (Throwable?) -> Unit {

    /**
     * The cause is unused: any call, null or not, clears this slot.
     */
    override fun invoke(throwable: Throwable?) {
        repository.licenseWrapper.pendingUserLicenseSignedBinding = null
    }
}
