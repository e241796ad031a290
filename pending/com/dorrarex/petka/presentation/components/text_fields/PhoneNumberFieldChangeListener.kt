/*
 * Strips every match of PhoneNumberFormatter.nonDigits from each new field text, keeps at most ten
 * characters, and forwards the result.
 */
package com.dorrarex.petka.presentation.components.text_fields

import app.core.PhoneNumberFormatter

internal class PhoneNumberFieldChangeListener(
    private val onPhoneNumberChanged: (String) -> Unit,
) : (String) -> Unit {

    override fun invoke(
        it: String,
    ) {
        // Twelve characters that survive the replace become their first ten.
        val digitsString = PhoneNumberFormatter.nonDigits.replace(it, "").take(10)

        onPhoneNumberChanged(digitsString)
    }

}
