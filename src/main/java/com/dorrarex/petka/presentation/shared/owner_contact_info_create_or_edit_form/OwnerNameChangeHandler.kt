/*
 * Forwards each new string unchanged to the stored onChangeOwnerName callback, adding nothing.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

internal class OwnerNameChangeHandler(private val onChangeOwnerName: (String) -> Unit) :
    (String) -> Unit {

    override operator fun invoke(it: String) {
        onChangeOwnerName(it)
    }
}
