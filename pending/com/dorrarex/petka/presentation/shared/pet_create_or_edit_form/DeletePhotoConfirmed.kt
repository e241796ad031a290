package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import app.core.fq5

internal class DeletePhotoConfirmed(
    private val onDeletePhoto: () -> Unit,
    private val showDeletionConfirmationLauncher: fq5<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Deletion runs first, then the confirmation flag is cleared.
        onDeletePhoto()
        showDeletionConfirmationLauncher.setValue(false)
    }
}
