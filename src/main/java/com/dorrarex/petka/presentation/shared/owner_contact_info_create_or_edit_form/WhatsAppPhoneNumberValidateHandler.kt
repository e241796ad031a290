/*
 * Calls the stored validateWhatsAppPhoneNumber callback once per invocation, adding no logic of
 * its own.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

internal class WhatsAppPhoneNumberValidateHandler(private val validateWhatsAppPhoneNumber: () -> Unit) :
    () -> Unit {

    override operator fun invoke() {
        validateWhatsAppPhoneNumber()
    }
}
