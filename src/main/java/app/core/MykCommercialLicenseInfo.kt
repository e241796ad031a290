/*
 * Holds one commercial license's details, several with defaults, and compares instances by value.
 * equals and hashCode cover all ten fields in declaration order, with null counted as 0 in the
 * hash. toString prints every field but routes licenseId through toLogString first.
 */
package app.core

import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseType

class MykCommercialLicenseInfo(
    val licenseId: String = "",
    val activationCode: ActivationCode,
    val signedBinding: SignedBinding = SignedBinding(""),
    val saasInfo: SaasInfo?,
    val licenseType: LicenseType,
    val isActivated: Boolean = false,
    val expirationTime: DateTime,
    val licenseLimitations: MykLicenseLimitations? = null,
    val saleType: String? = null,
    val unifiedApplicationLicenseInfo: LicenseTierInfo? = null
) {

    override fun toString(): String {
        // activationCode and signedBinding rely on their own toString, so whatever those types
        // print appears verbatim in the result.
        val licenseIdStub = licenseId.toLogString()
        val activationCodeStub = activationCode.toString()
        val signedBindingStub = signedBinding.toString()

        var stringBuilder = StringBuilder()

        // The text is built in two appends that together list the ten fields in constructor order.
        stringBuilder.append("MykCommercialLicenseInfo(licenseId=$licenseIdStub, activationCode=$activationCodeStub, signedBinding=$signedBindingStub, ")

        stringBuilder.append(
            "saasInfo=$saasInfo, licenseType=$licenseType, isActivated=$isActivated, expirationTime=$expirationTime, " +
                    "licenseLimitations=$licenseLimitations, saleType=$saleType, unifiedApplicationLicenseInfo=$unifiedApplicationLicenseInfo)")

        return stringBuilder.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MykCommercialLicenseInfo) return false
        if (licenseId != other.licenseId) return false
        if (activationCode != other.activationCode) return false
        if (signedBinding != other.signedBinding) return false
        if (saasInfo != other.saasInfo) return false
        if (licenseType != other.licenseType) return false
        if (isActivated != other.isActivated) return false
        if (expirationTime != other.expirationTime) return false
        if (licenseLimitations != other.licenseLimitations) return false
        if (saleType != other.saleType) return false
        if (unifiedApplicationLicenseInfo != other.unifiedApplicationLicenseInfo) return false
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash. Nullable fields add 0 when null,
     * and isActivated adds 1231 for true or 1237 for false.
     */
    override fun hashCode(): Int {
        var result = licenseId.hashCode()
        result = 31 * result + activationCode.hashCode()
        result = 31 * result + signedBinding.hashCode()
        result = 31 * result + (saasInfo?.hashCode() ?: 0)
        result = 31 * result + licenseType.hashCode()
        result = 31 * result + isActivated.hashCode()
        result = 31 * result + expirationTime.hashCode()
        result = 31 * result + (licenseLimitations?.hashCode() ?: 0)
        result = 31 * result + (saleType?.hashCode() ?: 0)
        result = 31 * result + (unifiedApplicationLicenseInfo?.hashCode() ?: 0)
        return result
    }
}
