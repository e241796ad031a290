package com.dorrarex.platform.components.myk.core.data

// Drops the pending license id info request on cancellation.
class LicenseIdInfoErrorHandler(
    private val repository: MykLicenseRepositoryImpl
) : (Throwable?) -> Unit {

    /**
     * Ignores the throwable; each call, even with null, empties the pending slot.
     */
    override fun invoke(throwable: Throwable?) {
        repository.licenseWrapper.pendingLicenseIdInfo = null
    }
}
