/*
 * A shared callback object whose invoke does nothing, for slots that require a () -> Unit.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

internal object EditProfilePreviewComponentScreenRenderLambda1 : () -> Unit {
    override fun invoke() = Unit
}
