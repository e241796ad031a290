/*
 * Empty value-change callback, so the validation-error preview keeps showing "12345".
 */
package com.dorrarex.petka.presentation.components.text_fields

internal object PhoneNumberValidationErrorValueChange : (String) -> Unit {

    override fun invoke(
        it: String,
    ) {
        //no-op
    }

}
