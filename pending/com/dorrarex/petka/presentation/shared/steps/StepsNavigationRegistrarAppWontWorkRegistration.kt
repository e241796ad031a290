package com.dorrarex.petka.presentation.shared.steps

import app.core.AppWontWorkScreenKey
import app.core.ScreenRegistrationScope
import app.core.ScreenRegistry2
import com.dorrarex.petka.presentation.shared.permissions.permissions_app_wont_work.PermissionsAppWontWorkComponentScreenParams

object StepsNavigationRegistrarAppWontWorkRegistration : (ScreenRegistrationScope) -> Unit {
    /**
     * The same params class is also registered under PermissionsScreenKey; the cast throws
     * ClassCastException for other scope types.
     */
    override fun invoke(registerScreen: ScreenRegistrationScope) {
        (registerScreen as ScreenRegistry2).register(
            AppWontWorkScreenKey,
            setOf((PermissionsAppWontWorkComponentScreenParams::class)),
        )
    }
}
