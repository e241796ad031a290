/*
 * Hides the close dialog first, then asks the view model to save, so the dialog is already
 * dismissed when the save starts.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

internal class EditProfileComponentScreenRenderLambda4(
    private val screen: EditProfileComponentScreen
) : () -> Unit {
    override fun invoke() {
        screen.isCloseDialogVisible.value = false
        screen.viewModel.onSaveClick()
    }
}
