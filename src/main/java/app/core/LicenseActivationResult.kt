package app.core

import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode

/**
 * Result of license activation.
 *
 * @property resultCode Result code of the activation.
 * @property userDataForm User data form, or `null`.
 */
class LicenseActivationResult(
    val resultCode: LicenseResultCode,
    val userDataForm: String?
) {

    /**
     * Two results are equal when both the code and the form match. A null form equals only another
     * null form.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LicenseActivationResult) return false

        if (resultCode != other.resultCode) return false
        if (userDataForm != other.userDataForm) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resultCode.hashCode()
        // A null userDataForm hashes as 0, which matches equals.
        result = 31 * result + (userDataForm?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "LicenseActivationResult(resultCode=$resultCode, userDataForm=$userDataForm)"
}
