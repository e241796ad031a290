/*
 * Empty focus-lost callback that PhoneNumberSeparationPreviewContent hands to its preview field.
 */
package com.dorrarex.petka.presentation.components.text_fields

internal object PhoneNumberSeparationPreviewFocusLost : () -> Unit {

    override fun invoke() {
        //no-op
    }

}
