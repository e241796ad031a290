package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import app.core.fq5

/**
 * Dismisses the deletion confirmation by setting its flag to false.
 */
internal class HideDeletionConfirmation(private val showDeletionConfirmationLauncher: fq5<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        return showDeletionConfirmationLauncher.setValue(false)
    }
}
