/*
 * Forwards each new string unchanged to the onChangeWhatsAppPhoneNumber callback it was built
 * with.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

internal class WhatsAppPhoneNumberChangeHandler(private val onChangeWhatsAppPhoneNumber: (String) -> Unit) :
    (String) -> Unit {

    override operator fun invoke(it: String) {
        onChangeWhatsAppPhoneNumber(it)
    }
}
