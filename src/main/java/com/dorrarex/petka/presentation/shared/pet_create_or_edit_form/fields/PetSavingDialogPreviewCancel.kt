/*
 * Does nothing; PetSavingDialogPreviewContent passes it as the cancel callback.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

internal object PetSavingDialogPreviewCancel : () -> Unit {
    override fun invoke() {
    }
}
