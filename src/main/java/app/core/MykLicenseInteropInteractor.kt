package app.core

import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode

/**
 * The account's side of licence activation (MykLicenseInteropInteractorImpl): activates or simulates an activation
 * code through the licensing component, when the app has one (null otherwise).
 */
interface MykLicenseInteropInteractor {
    suspend fun activate(activationCode: String, presentKey: String?, urlCode: String): Result<LicenseActivationResult>?

    suspend fun simulate(activationCode: String, presentKey: String?): Result<LicenseResultCode>?
}

/** The licence interop interactor, under the name its bindings and type tokens give it. */
typealias LicenseDataSource = MykLicenseInteropInteractor
