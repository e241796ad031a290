/*
 * Forwards each new string unchanged to the stored onChangeTelegramTag callback, adding nothing.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

internal class TelegramTagChangeHandler(private val onChangeTelegramTag: (String) -> Unit) :
    (String) -> Unit {

    override operator fun invoke(it: String) {
        onChangeTelegramTag(it)
    }
}
