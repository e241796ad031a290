/*
 * Holds an activation code, a signed binding and optional SaasInfo, with equality over all three
 * fields. toString passes the two strings through toDisplayString and formatToString instead of
 * printing them directly.
 */
package app.core

class MykLicenseIdInfo constructor(
    val activationCode: String,
    val signedBinding: String,
    val saasInfo: SaasInfo?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MykLicenseIdInfo) return false

        if (activationCode != other.activationCode) return false
        if (signedBinding != other.signedBinding) return false
        if (saasInfo != other.saasInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activationCode.hashCode()
        result = 31 * result + signedBinding.hashCode()
        // Only saasInfo.tier is hashed, so any two equal SaasInfo values must share a tier. Values
        // that differ only outside tier get the same hash, and a null saasInfo adds 0.
        result = 31 * result + (if (saasInfo == null) 0 else saasInfo.tier.hashCode())

        return result
    }

    /**
     * The two strings are shown only after formatting; saasInfo uses its own toString.
     */
    override fun toString(): String {
        return "MykLicenseIdInfo(" +
            "activationCode=${activationCode.toDisplayString()}, " +
            "signedBinding=${signedBinding.formatToString()}, " +
            "saasInfo=${saasInfo})"
    }
}
