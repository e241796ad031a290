/*
 * Calls the stored validateMobilePhoneNumber callback once per invocation, adding no logic of its
 * own.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

internal class MobilePhoneNumberValidateHandler(private val validateMobilePhoneNumber: () -> Unit) :
    () -> Unit {

    override operator fun invoke() {
        validateMobilePhoneNumber()
    }
}
