package com.dorrarex.platform.components.myk.core.data

// Drops the pending commercial licenses request on cancellation.
class CommercialLicensesErrorHandler(
    private val repository: MykLicenseRepositoryImpl
) : (Throwable?) -> Unit {

    /**
     * Runs the same for any throwable, null included, and only clears this slot.
     */
    override fun invoke(throwable: Throwable?) {
        repository.licenseWrapper.pendingCommercialLicenses = null
    }
}
