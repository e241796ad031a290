/*
 * Registers the profile root screen key with the set of screen parameter classes it may host.
 * Because of the cast, the scope must be a ScreenRegistry2, or a ClassCastException is thrown.
 */
package com.dorrarex.petka.presentation.main_screen.profile

import app.core.EditProfileComponentScreenParams
import app.core.MiniProfileScreenParams
import app.core.ProfileRootScreenKey
import app.core.ProfileSettingsScreenEntry
import app.core.ScreenRegistrationScope
import app.core.ScreenRegistry2

internal fun ScreenRegistrationScope.registerProfileRootScreen() {
    (this as ScreenRegistry2).register(
        ProfileRootScreenKey,
        setOf(
            MiniProfileScreenParams::class,
            ProfileSettingsScreenEntry::class,
            EditProfileComponentScreenParams::class
        )
    )
}
