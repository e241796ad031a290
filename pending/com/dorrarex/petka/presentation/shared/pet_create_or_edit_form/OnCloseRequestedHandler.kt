/*
 * A no-argument callback that passes a close request straight to the form view model's
 * onCloseRequested.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import app.core.PetCreateOrEditFormViewModel

internal class OnCloseRequestedHandler(
    private val viewModel: PetCreateOrEditFormViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onCloseRequested()
    }
}
