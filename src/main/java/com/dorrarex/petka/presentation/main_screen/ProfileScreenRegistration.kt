/*
 * Registers two navigation hosts on a screen registration scope, in order. The profile screen
 * hosts the profile root and local search types. The failed-to-ring-on-tag screen hosts the
 * failed-to-ring dialog and too-many-profiles dialog params types.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.FailedToRingOnTagScreen
import app.core.LocalSearchScreen
import app.core.ProfileScreen
import app.core.ScreenRegistrationScope
import app.core.TooManyProfilesDialogParams
import com.dorrarex.petka.presentation.main_screen.dialogs.FailedToRingOnTagDialogComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.profile.ProfileRootComponentScreenParams

internal object ProfileScreenRegistration : (ScreenRegistrationScope) -> Unit {
    override fun invoke(registerScreen: ScreenRegistrationScope) {
        // Arguments are passed by position: first the host screen, then the set of classes it can
        // show.
        registerScreen.registerNavigationHost(
            ProfileScreen,
            setOf(
                ProfileRootComponentScreenParams::class,
                LocalSearchScreen::class
            )
        )
        // The main screen's dialog slot: the failed-to-ring and the too-many-profiles dialogs.
        registerScreen.registerNavigationHost(
            FailedToRingOnTagScreen,
            setOf(FailedToRingOnTagDialogComponentScreenParams::class, TooManyProfilesDialogParams::class)
        )
    }
}
