package app.core

/**
 * Asks the account's servers to bind a licence to the signed-in account (MykSignedBindingInteractorImpl, over the
 * account's licence repository, MykLicenseRepositoryImpl).
 */
interface MykSignedBindingInteractor : ContactItem {
    suspend fun requestUserLicenseSignedBinding(licenseId: String): Result<LicenseResult>
}

/** The account's licence repository, as the signed-binding interactor takes it (bound as [MarkerInterface4]). */
typealias MykLicenseRepository = MarkerInterface4
