/*
 * Registers a single navigation host under PermissionsScreenKey and hands it three params classes:
 * PermissionOpenRequest, PermissionsScreenParams and PermissionsAppWontWorkComponentScreenParams.
 * It takes effect only when invoked with a ScreenRegistrationScope. The classes are passed as
 * KClass references in a set, so each is listed at most once.
 */
package com.dorrarex.petka.presentation.shared.steps

import app.core.PermissionOpenRequest
import app.core.PermissionsScreenKey
import app.core.PermissionsScreenParams
import app.core.ScreenRegistrationScope
import com.dorrarex.petka.presentation.shared.permissions.permissions_app_wont_work.PermissionsAppWontWorkComponentScreenParams

object StepsNavigationRegistrarPermissionsRegistration : (ScreenRegistrationScope) -> Unit {
    /**
     * PermissionsAppWontWorkComponentScreenParams is also registered under AppWontWorkScreenKey by
     * StepsNavigationRegistrarAppWontWorkRegistration.
     */
    override fun invoke(registerScreen: ScreenRegistrationScope) {
        registerScreen.registerNavigationHost(
            PermissionsScreenKey,
            setOf(
                (PermissionOpenRequest::class),
                (PermissionsScreenParams::class),
                (PermissionsAppWontWorkComponentScreenParams::class),
            ),
        )
    }
}
