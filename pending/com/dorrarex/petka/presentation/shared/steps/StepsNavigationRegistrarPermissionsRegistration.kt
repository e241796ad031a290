package com.dorrarex.petka.presentation.shared.steps

import app.core.PermissionOpenRequest
import app.core.PermissionsScreenKey
import app.core.PermissionsScreenParams
import app.core.ScreenRegistrationScope
import app.core.ScreenRegistry2
import com.dorrarex.petka.presentation.shared.permissions.permissions_app_wont_work.PermissionsAppWontWorkComponentScreenParams

object StepsNavigationRegistrarPermissionsRegistration : (ScreenRegistrationScope) -> Unit {
    /**
     * The cast throws ClassCastException unless the scope is a ScreenRegistry2.
     * PermissionsAppWontWorkComponentScreenParams is also registered under AppWontWorkScreenKey by
     * StepsNavigationRegistrarAppWontWorkRegistration.
     */
    override fun invoke(registerScreen: ScreenRegistrationScope) {
        (registerScreen as ScreenRegistry2).register(
            PermissionsScreenKey,
            setOf(
                (PermissionOpenRequest::class),
                (PermissionsScreenParams::class),
                (PermissionsAppWontWorkComponentScreenParams::class),
            ),
        )
    }
}
