/*
 * Registers the screens of the steps flow on a NavigationBuilder. Each registerScreen call pairs a
 * params class with its serializer, an optional factory and a readable screen name. Only the
 * app-wont-work and permissions-done entries get real factories, both injected through the
 * constructor; every other entry passes null. Three entries also pass a trailing
 * StepsNavigationRegistrar…Registration object, which the other four omit.
 */
package com.dorrarex.petka.presentation.shared.steps

import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.PermissionsAppWontWorkFactory
import app.core.PermissionsComponentScreenParams
import app.core.PermissionsDoneComponentScreenFactory
import app.core.TagConnectingComponentScreenParams
import app.core.TagConnectingDoneParams
import app.core.TagConnectingErrorComponentScreenParams
import com.dorrarex.petka.presentation.frw.permissions_done.PermissionsDoneComponentScreenParams
import com.dorrarex.petka.presentation.shared.permissions.permissions_app_wont_work.PermissionsAppWontWorkComponentScreenParams
import com.dorrarex.petka.presentation.shared.services_turning_on.ServicesTurningOnComponentScreenParams

/**
 * Holds the two injected factories for as long as the registrar lives and passes them straight to
 * registerScreen; it keeps no other state.
 */
class StepsNavigationRegistrar(
    private val permissionsAppWontWorkComponentScreenFactory: PermissionsAppWontWorkFactory,
    private val permissionsDoneComponentScreenFactory: PermissionsDoneComponentScreenFactory
) : NavigationRegistrar {
    /**
     * Declared as an extension on NavigationBuilder, so every registerScreen call below runs
     * against the builder the caller supplies, and register can only be called in that builder's
     * scope.
     */
    override fun NavigationBuilder.register() {
        // No factory here, but unlike the plain entries it passes
        // StepsNavigationRegistrarPermissionsRegistration as the trailing argument.
        registerScreen(
            PermissionsComponentScreenParams::class,
            null,
            PermissionsComponentScreenParams.serializer(),
            null,
            "Permissions Screen",
            StepsNavigationRegistrarPermissionsRegistration,
        )

        // A factory is passed here; entries that pass null for the factory are built by the
        // screen that hosts them (it registers their factory on its navigator).
        registerScreen(
            PermissionsAppWontWorkComponentScreenParams::class,
            permissionsAppWontWorkComponentScreenFactory,
            PermissionsAppWontWorkComponentScreenParams.serializer(),
            null,
            "Permissions App Wont Work Screen",
        )

        // Uses the constructor's done factory; its params class is imported from the frw package
        // rather than app.core.
        registerScreen(
            PermissionsDoneComponentScreenParams::class,
            permissionsDoneComponentScreenFactory,
            PermissionsDoneComponentScreenParams.serializer(),
            null,
            "Permissions Done Screen",
        )

        // Passes StepsNavigationRegistrarAppWontWorkRegistration as its trailing argument, with a
        // null factory.
        registerScreen(
            ServicesTurningOnComponentScreenParams::class,
            null,
            ServicesTurningOnComponentScreenParams.serializer(),
            null,
            "Services Turning On Screen",
            StepsNavigationRegistrarAppWontWorkRegistration,
        )

        // The steps screen is registered by the shared registrar (SharedComponentsNavigationRegistrar).

        registerScreen(
            TagConnectingComponentScreenParams::class,
            null,
            TagConnectingComponentScreenParams.serializer(),
            null,
            "Tag Connecting screen",
            StepsNavigationRegistrarTagConnectingErrorRegistration,
        )

        // Shown in the tag connecting screen's dialog host, which registers its factory.
        registerScreen(
            TagConnectingErrorComponentScreenParams::class,
            null,
            TagConnectingErrorComponentScreenParams.serializer(),
            null,
            "Tag Connecting Error Screen",
        )

        // Like the error entry above, this has neither a factory nor a trailing registration
        // argument.
        registerScreen(
            TagConnectingDoneParams::class,
            null,
            TagConnectingDoneParams.serializer(),
            null,
            "Tag Connecting Done Screen",
        )
    }
}
