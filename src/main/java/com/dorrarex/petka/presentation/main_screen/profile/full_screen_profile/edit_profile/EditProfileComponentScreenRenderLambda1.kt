/*
 * Handles a close request: if the view model reports changes, it shows the close dialog by setting
 * isCloseDialogVisible; otherwise it closes the screen through the navigator at once.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

internal class EditProfileComponentScreenRenderLambda1(
    private val screen: EditProfileComponentScreen
) : () -> Unit {
    override fun invoke() {
        if (screen.viewModel.hasChanges()) {
            screen.isCloseDialogVisible.value = true
        } else {
            screen.context2.navigator.close()
        }
    }
}
