/*
 * Registers the owner contact info creation screen on a screen registration scope. Its popScreen
 * set holds two params classes: one for the creation screen and one for the creation-done screen.
 * The object keeps no state, so each call simply repeats the same single registration.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.OwnerContactInfoCreationScreen
import app.core.ScreenRegistrationScope
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation.OwnerContactInfoCreationComponentScreenParams
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation_done.OwnerContactInfoCreationDoneComponentScreenParams

internal object OwnerContactInfoCreationRegistration : (ScreenRegistrationScope) -> Unit {
    override fun invoke(registerScreen: ScreenRegistrationScope) {
        registerScreen.register(
            screen = OwnerContactInfoCreationScreen,
            popScreen = setOf(
                OwnerContactInfoCreationComponentScreenParams::class,
                OwnerContactInfoCreationDoneComponentScreenParams::class
            )
        )
    }
}
