/*
 * Shows a preview PhoneNumberField with the fixed text "12345" and no-op callbacks. The error
 * state follows isPhoneNumberInvalid, so a true value shows the invalid-number message.
 * PhoneNumberValidationErrorWrapper passes it to UiKitTheme as content.
 */
package com.dorrarex.petka.presentation.components.text_fields

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.petka.R
import app.core.StringResources

internal class PhoneNumberValidationErrorContent(
    private val isPhoneNumberInvalid: Boolean,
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
        // The same label resource fills both label and expandedLabel. The masks 196662, 0 and 1920
        // are constants.
        PhoneNumberField("12345", PhoneNumberValidationErrorValueChange, StringResources.resolve(R.string.owner_profile_form_phone_number_label, composer), StringResources.resolve(R.string.owner_profile_form_phone_number_label, composer), isPhoneNumberInvalid, PhoneNumberValidationErrorFocusLost, StringResources.resolve(R.string.owner_profile_form_invalid_phone_number_error, composer), null, null, 0, null, composer, 196662, 0, 1920)
    }

}
