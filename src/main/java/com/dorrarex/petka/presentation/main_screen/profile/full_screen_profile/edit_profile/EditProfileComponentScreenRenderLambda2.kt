/*
 * Hides the close dialog by setting isCloseDialogVisible to false, leaving the screen open and the
 * view model untouched.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

internal class EditProfileComponentScreenRenderLambda2(
    private val screen: EditProfileComponentScreen
) : () -> Unit {
    override fun invoke() {
        screen.isCloseDialogVisible.value = false
    }
}
