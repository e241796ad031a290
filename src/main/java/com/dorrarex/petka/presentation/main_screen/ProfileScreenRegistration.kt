package com.dorrarex.petka.presentation.main_screen

import app.core.FailedToRingOnTagScreen
import app.core.ProfileScreen
import app.core.ScreenRegistrationScope
import app.core.TooManyProfilesDialogParams
import com.dorrarex.petka.presentation.main_screen.dialogs.FailedToRingOnTagDialogComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.profile.ProfileRootComponentScreenParams

/**
 * Registers the profile screen and the failed-to-ring dialog with the given scope.
 */
internal object ProfileScreenRegistration : (ScreenRegistrationScope) -> Unit {
    override fun invoke(registerScreen: ScreenRegistrationScope) {
        // The local search's screen (LocalSearchScreen) is in no file yet.
        registerScreen.registerNavigationHost(
            ProfileScreen,
            setOf(
                ProfileRootComponentScreenParams::class,
            )
        )
        // Pairs this dialog with both its own params class and the general DialogParams class.
        registerScreen.registerNavigationHost(
            FailedToRingOnTagScreen,
            setOf(FailedToRingOnTagDialogComponentScreenParams::class, TooManyProfilesDialogParams::class)
        )
    }
}
