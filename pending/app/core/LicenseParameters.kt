/*
 * Holds a full set of license attributes as a value object. equals checks all sixteen properties
 * in declaration order and returns false at the first mismatch. hashCode folds them with the
 * multiply-by-31 scheme, and toString lists each one by name. Most attributes are nullable, and
 * two instances that both lack a value still match on it.
 */
package app.core

import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseType

public class LicenseParameters(
    public val description: String?,
    public val licenseType: LicenseType,
    public val licenseTerm: Int,
    public val applicationInfo: Version,
    public val licensingObjectInfo: Range2,
    public val licenseObjects: List<LicenseObject2>?,
    public val supportInfo: SupportInfo?,
    public val customerInfo: Product?,
    public val orderInfo: OrderInfo?,
    public val subscriptionInfo: Subscription2?,
    public val licenseAdditionalInfo: LicenseAdditionalInfo?,
    public val extraData: Map<String, String>?,
    public val saasInfo: SaasInfo?,
    public val areDefferedChangesPlanned: Boolean?,
    public val isAccountBased: Boolean,
    public val licenseOwnerCode: String?,
) {
    override fun equals(other: Any?): Boolean {
        // The same reference returns at once and skips the sixteen comparisons.
        if (this === other) {
            return true
        }
        if (other !is LicenseParameters) {
            return false
        }
        // Kotlin's != on a nullable property treats two nulls as equal and a null against a value
        // as different.
        if (this.description != other.description) {
            return false
        }
        if (this.licenseType != other.licenseType) {
            return false
        }
        if (this.licenseTerm != other.licenseTerm) {
            return false
        }
        if (this.applicationInfo != other.applicationInfo) {
            return false
        }
        if (this.licensingObjectInfo != other.licensingObjectInfo) {
            return false
        }
        // The list comparison depends on order, so the same objects in a different order make the
        // parameters unequal. extraData below compares maps by their entries, where order does not
        // matter.
        if (this.licenseObjects != other.licenseObjects) {
            return false
        }
        if (this.supportInfo != other.supportInfo) {
            return false
        }
        if (this.customerInfo != other.customerInfo) {
            return false
        }
        if (this.orderInfo != other.orderInfo) {
            return false
        }
        if (this.subscriptionInfo != other.subscriptionInfo) {
            return false
        }
        if (this.licenseAdditionalInfo != other.licenseAdditionalInfo) {
            return false
        }
        if (this.extraData != other.extraData) {
            return false
        }
        if (this.saasInfo != other.saasInfo) {
            return false
        }
        if (this.areDefferedChangesPlanned != other.areDefferedChangesPlanned) {
            return false
        }
        if (this.isAccountBased != other.isAccountBased) {
            return false
        }
        if (this.licenseOwnerCode != other.licenseOwnerCode) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Nullable properties add 0 when null. Trace: a null description starts the result at 0.
        // If licenseType hashes to 7, the next step gives 31*0+7 = 7, and a licenseTerm of 12 then
        // gives 31*7+12 = 229.
        var result: Int = this.description?.hashCode() ?: 0
        result = 31 * result + this.licenseType.hashCode()
        result = 31 * result + this.licenseTerm
        result = 31 * result + this.applicationInfo.hashCode()
        result = 31 * result + this.licensingObjectInfo.hashCode()
        result = 31 * result + (this.licenseObjects?.hashCode() ?: 0)
        result = 31 * result + (this.supportInfo?.hashCode() ?: 0)
        result = 31 * result + (this.customerInfo?.hashCode() ?: 0)
        result = 31 * result + (this.orderInfo?.hashCode() ?: 0)
        result = 31 * result + (this.subscriptionInfo?.hashCode() ?: 0)
        result = 31 * result + (this.licenseAdditionalInfo?.hashCode() ?: 0)
        result = 31 * result + (this.extraData?.hashCode() ?: 0)
        // Only the tier of saasInfo is hashed, while equals compares the whole saasInfo. The hash
        // contract therefore holds only as long as equal SaasInfo values have equal tiers. A null
        // saasInfo or a null tier adds 0.
        result = 31 * result + (this.saasInfo?.tier?.hashCode() ?: 0)
        result = 31 * result + (this.areDefferedChangesPlanned?.hashCode() ?: 0)
        // A Boolean hashes to 1231 for true and 1237 for false.
        result = 31 * result + this.isAccountBased.hashCode()
        result = 31 * result + (this.licenseOwnerCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LicenseParameters(description=${this.description}, licenseType=${this.licenseType}, licenseTerm=${this.licenseTerm}, applicationInfo=${this.applicationInfo}, licensingObjectInfo=${this.licensingObjectInfo}, licenseObjects=${this.licenseObjects}, supportInfo=${this.supportInfo}, customerInfo=${this.customerInfo}, orderInfo=${this.orderInfo}, subscriptionInfo=${this.subscriptionInfo}, licenseAdditionalInfo=${this.licenseAdditionalInfo}, extraData=${this.extraData}, saasInfo=${this.saasInfo}, areDefferedChangesPlanned=${this.areDefferedChangesPlanned}, isAccountBased=${this.isAccountBased}, licenseOwnerCode=${this.licenseOwnerCode})"
    }
}
