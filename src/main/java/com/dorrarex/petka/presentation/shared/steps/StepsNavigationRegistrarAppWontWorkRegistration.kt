package com.dorrarex.petka.presentation.shared.steps

import app.core.AppWontWorkScreenKey
import app.core.ScreenRegistrationScope
import com.dorrarex.petka.presentation.shared.permissions.permissions_app_wont_work.PermissionsAppWontWorkComponentScreenParams

object StepsNavigationRegistrarAppWontWorkRegistration : (ScreenRegistrationScope) -> Unit {
    /**
     * The same params class is also registered under PermissionsScreenKey (the services turning-on
     * screen's dialog slot).
     */
    override fun invoke(registerScreen: ScreenRegistrationScope) {
        registerScreen.registerNavigationHost(
            AppWontWorkScreenKey,
            setOf((PermissionsAppWontWorkComponentScreenParams::class)),
        )
    }
}
