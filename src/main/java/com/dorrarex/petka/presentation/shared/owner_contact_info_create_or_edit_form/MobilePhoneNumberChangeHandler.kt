/*
 * Forwards each new string unchanged to the onChangeMobilePhoneNumber callback it was built with.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

internal class MobilePhoneNumberChangeHandler(private val onChangeMobilePhoneNumber: (String) -> Unit) :
    (String) -> Unit {

    override operator fun invoke(it: String) {
        onChangeMobilePhoneNumber(it)
    }
}
