/*
 * Accepts a string and discards it, returning Unit with no effect.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

internal object PreviewWhatsAppNoOp : (String) -> Unit {
    override operator fun invoke(@Suppress("UNUSED_PARAMETER") it: String) = Unit
}
