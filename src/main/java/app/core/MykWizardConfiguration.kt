/*
 * Holds the wizard's six settings and gives them value semantics through equals, hashCode and
 * toString written by hand. equals compares every constructor property plus qrCodeCameraMocked.
 * hashCode mixes those same values with two extra constants, so instances that compare equal
 * always hash alike. toString also prints fixed entries that are not properties.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.StringsVariant

/**
 * Configuration of the wizard.
 *
 * @property stringsVariant the strings variant
 * @property customizationDrawables customization drawables
 * @property placeholderStrings placeholder strings
 * @property qrCodeCameraMocked whether the QR code camera is mocked; always false
 */
class MykWizardConfiguration(
    val stringsVariant: StringsVariant,
    val customizationDrawables: MykCustomizationDrawables,
    val placeholderStrings: PlaceholderStrings,
    val trustedTimeProvider: TrustedTimeProvider,
    val technicalSupportInfo: TechnicalSupportInfoProvider,
    val animations: Animations,
) {
    val qrCodeCameraMocked: Boolean = false

    /**
     * Checks identity first, then the type, then each property using that value's own equals,
     * returning false at the first mismatch. Adding or removing a property means updating equals,
     * hashCode and toString together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MykWizardConfiguration) return false
        if (stringsVariant != other.stringsVariant) return false
        if (customizationDrawables != other.customizationDrawables) return false
        if (placeholderStrings != other.placeholderStrings) return false
        if (qrCodeCameraMocked != other.qrCodeCameraMocked) return false
        if (trustedTimeProvider != other.trustedTimeProvider) return false
        if (technicalSupportInfo != other.technicalSupportInfo) return false
        if (animations != other.animations) return false
        return true
    }

    // The trial flag is fixed to false and the agreement resource id to 0.
    override fun hashCode(): Int {
        // The seed is false.hashCode(), which is 1237 on the JVM. The 0 step multiplies by 31 and
        // adds nothing. Both constants shift every instance the same way, so they never break
        // agreement with equals.
        var result = false.hashCode()
        result = result * 31 + stringsVariant.hashCode()
        result = result * 31 + 0.hashCode()
        result = result * 31 + customizationDrawables.hashCode()
        result = result * 31 + placeholderStrings.hashCode()
        result = result * 31 + qrCodeCameraMocked.hashCode()
        result = result * 31 + trustedTimeProvider.hashCode()
        result = result * 31 + technicalSupportInfo.hashCode()
        result = result * 31 + animations.hashCode()
        return result
    }

    /**
     * The literal isTrialEnabled=false and agreementRawResId=0 match the constants used in
     * hashCode. qrCodeCameraMocked is printed right after placeholderStrings, not in declaration
     * order.
     */
    override fun toString(): String {
        return "MykWizardConfiguration(isTrialEnabled=false, stringsVariant=" + stringsVariant +
            ", agreementRawResId=0, customizationDrawables=" + customizationDrawables +
            ", placeholderStrings=" + placeholderStrings +
            ", qrCodeCameraMocked=" + qrCodeCameraMocked + ", trustedTimeProvider=" + trustedTimeProvider +
            ", technicalSupportInfo=" + technicalSupportInfo +
            ", animations=" + animations + ")"
    }
}
