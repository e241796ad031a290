/*
 * Callback that does nothing; EditProfileScreenLambda3 passes it to EditProfileScreen as its
 * action.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

internal object EditProfileScreenLambda3Action : () -> Unit {
    override fun invoke() = Unit
}
