/*
 * A no-argument callback that passes a save click straight to the form view model's onSaveClicked.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import app.core.PetCreateOrEditFormViewModel

internal class OnSaveClickedHandler(
    private val viewModel: PetCreateOrEditFormViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onSaveClicked()
    }
}
