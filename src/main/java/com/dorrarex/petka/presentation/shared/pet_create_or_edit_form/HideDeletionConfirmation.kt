/*
 * Clears the deletion confirmation flag without calling any delete callback, unlike
 * DeletePhotoConfirmed.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import androidx.compose.runtime.MutableState

internal class HideDeletionConfirmation(private val showDeletionConfirmationLauncher: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        showDeletionConfirmationLauncher.value = false
    }
}
