/*
 * Holds a successful binding result; toString passes licenseId through maskLicenseId and binding
 * through formatToString.
 */
package app.core

internal data class BindingSuccess(val licenseId: String, val kpcProductId: String, val binding: String) {
    override fun toString(): String {
        return "Success(licenseId=${maskLicenseId(licenseId)}, kpcProductId=$kpcProductId, binding=${binding.formatToString()})"
    }
}
