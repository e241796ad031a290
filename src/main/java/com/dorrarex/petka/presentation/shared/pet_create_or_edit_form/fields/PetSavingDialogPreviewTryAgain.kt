/*
 * Does nothing; PetSavingDialogPreviewContent passes it as the try-again callback.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

internal object PetSavingDialogPreviewTryAgain : () -> Unit {
    override fun invoke() {
    }
}
