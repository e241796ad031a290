/*
 * Takes no input and returns Unit without doing anything at all.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

internal object PreviewWhatsAppValidateNoOp : () -> Unit {
    override operator fun invoke() = Unit
}
