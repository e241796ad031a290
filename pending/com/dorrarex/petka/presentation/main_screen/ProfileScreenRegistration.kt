package com.dorrarex.petka.presentation.main_screen

import app.core.DialogParams
import app.core.FailedToRingOnTagScreen
import app.core.LocalSearchScreen
import app.core.ProfileScreen
import app.core.ScreenRegistrationScope
import com.dorrarex.petka.presentation.main_screen.dialogs.FailedToRingOnTagDialogParams
import com.dorrarex.petka.presentation.main_screen.profile.ProfileRootComponentScreenParams

/**
 * Registers the profile screen and the failed-to-ring dialog with the given scope.
 */
internal object ProfileScreenRegistration : (ScreenRegistrationScope) -> Unit {
    override fun invoke(registerScreen: ScreenRegistrationScope) {
        registerScreen.register(
            screen = ProfileScreen,
            popScreen = setOf(
                ProfileRootComponentScreenParams::class,
                LocalSearchScreen::class
            )
        )
        // Pairs this dialog with both its own params class and the general DialogParams class.
        registerScreen.register(
            screen = FailedToRingOnTagScreen,
            popScreen = setOf(FailedToRingOnTagDialogParams::class, DialogParams::class)
        )
    }
}
