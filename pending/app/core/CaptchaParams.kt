/*
 * Holds a LicenseFilter and a suggest-from-myk flag as a serializable CaptchaRequest. The
 * secondary constructor rebuilds it from deserialized values plus a presence bitmask.
 */
package app.core

import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter

@SerialModel
internal data class CaptchaParams(
    val licenseFilter: LicenseFilter,
    val shouldSuggestLicensesFromMyk: Boolean
) :
    CaptchaRequest {

    // Deserialization constructor; fails unless both fields were present.
    constructor(seen: Int, licenseFilter: LicenseFilter?, shouldSuggestLicensesFromMyk: Boolean) : this(
        if (3 != (seen and 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, CaptchaParamsSerializer.descriptor)
        } else {
            licenseFilter!!
        },
        shouldSuggestLicensesFromMyk
    )

    override fun toString(): String =
        "Captcha(licenseFilter=$licenseFilter, shouldSuggestLicensesFromMyk=$shouldSuggestLicensesFromMyk)"

    companion object {
        /**
         * Holds the enum serializer for licenseFilter and no entry for the Boolean.
         */
        @JvmField
        val childSerializers: Array<ValueSerializer<*>?> =
            arrayOf(
                EnumSerializers.createEnumSerializer(
                    "com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter",
                    LicenseFilter.values()
                ),
                null
            )
    }
}
