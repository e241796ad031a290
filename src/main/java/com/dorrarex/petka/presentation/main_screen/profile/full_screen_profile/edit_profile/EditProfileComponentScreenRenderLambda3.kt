/*
 * Closes the screen through the navigator without checking for changes or saving, unlike the
 * close-request handler.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

internal class EditProfileComponentScreenRenderLambda3(
    private val screen: EditProfileComponentScreen
) : () -> Unit {
    override fun invoke() {
        screen.context2.navigator.close()
    }
}
