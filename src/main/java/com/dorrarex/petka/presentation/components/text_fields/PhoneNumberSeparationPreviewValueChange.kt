/*
 * Empty value-change callback, so typing in the separation preview changes nothing.
 */
package com.dorrarex.petka.presentation.components.text_fields

internal object PhoneNumberSeparationPreviewValueChange : (String) -> Unit {

    override fun invoke(
        it: String,
    ) {
        //no-op
    }

}
