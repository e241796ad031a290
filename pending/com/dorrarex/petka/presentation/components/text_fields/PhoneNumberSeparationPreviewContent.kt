/*
 * Shows a preview PhoneNumberField filled with phoneNumberLength ones. Its callbacks do nothing,
 * and the invalid flag is false. PhoneNumberSeparationPreviewWrapper passes it to UiKitTheme as
 * content.
 */
package com.dorrarex.petka.presentation.components.text_fields

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.petka.R
import app.core.StringResources

internal class PhoneNumberSeparationPreviewContent(
    private val phoneNumberLength: Int,
) : (d, Int) -> Unit {

    override fun invoke(
        composer: d,
        flags: Int,
    ) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if (flags and 0b1011 == 0b10) {
            val impl = composer as e
            if (impl.y()) {
                impl.S()
                return
            }
        }
        // For phoneNumberLength 4 the text is "1111". The same label resource fills both label and
        // expandedLabel. The masks 221232, 0 and 1920 are constants.
        PhoneNumberField("1".repeat(phoneNumberLength), PhoneNumberSeparationPreviewValueChange, StringResources.resolve(R.string.owner_profile_form_phone_number_label, composer), StringResources.resolve(R.string.owner_profile_form_phone_number_label, composer), false, PhoneNumberSeparationPreviewFocusLost, StringResources.resolve(R.string.owner_profile_form_invalid_phone_number_error, composer), null, null, 0, null, composer, 221232, 0, 1920)
    }

}
