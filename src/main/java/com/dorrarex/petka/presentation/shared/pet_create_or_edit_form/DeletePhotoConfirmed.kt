/*
 * Runs the delete callback, then hides the deletion confirmation; if onDeletePhoto throws, the
 * flag stays true.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import androidx.compose.runtime.MutableState

internal class DeletePhotoConfirmed(
    private val onDeletePhoto: () -> Unit,
    private val showDeletionConfirmationLauncher: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        onDeletePhoto()
        showDeletionConfirmationLauncher.value = false
    }
}
