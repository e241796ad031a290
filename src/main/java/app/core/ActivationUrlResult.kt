package app.core

/** A user licence's signed binding and the masked email of the licence owner. */
data class ActivationUrlResult(val signedBinding: String, val licenseOwnerMaskedEmail: String) : LicenseResult {
    override fun toString(): String = "ActivationUrlResult(signedBinding=<hidden>, licenseOwnerMaskedEmail=$licenseOwnerMaskedEmail)"
}
