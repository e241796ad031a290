/*
 * Registers the profile's four screen types with the navigation builder. Each registration pairs a
 * params class with its factory and that class's serializer. The root screen's registration also
 * declares ProfileRootNavigationHost, with the params classes that open inside it.
 */
package com.dorrarex.petka.presentation.main_screen.profile

import app.core.EditProfileComponentScreenParams
import app.core.LostModeTurningOffHostScreenParams
import app.core.LostModeTurningOnHostScreenParams
import app.core.MiniProfileScreenParams
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.ProfileRootNavigationHost
import app.core.ProfileSettingsScreenEntry as ViewProfileScreenParams
import app.core.ScreenFactory3

/**
 * One factory per registered screen type, each handed on to its own registerScreen call.
 */
class ProfileNavigationRegistrar(
    private val profileRootComponentScreenFactory: ScreenFactory3,
    private val miniProfileComponentScreenFactory: ScreenFactory3,
    private val viewProfileComponentScreenFactory: ScreenFactory3,
    // The edit screen is the pet form's part (EditProfileComponentScreenParams): registered with it.
    private val editProfileComponentScreenFactory: ScreenFactory3?,
) : NavigationRegistrar {
    /**
     * An extension on NavigationBuilder, so every registerScreen call below goes to the builder
     * that invokes it.
     */
    override fun NavigationBuilder.register() {
        // Only this registration has a trailing block; the two nulls before it are the same in all
        // four calls.
        registerScreen(
            ProfileRootComponentScreenParams::class,
            profileRootComponentScreenFactory,
            ProfileRootComponentScreenParams.serializer(),
            null,
            null,
        ) {
            // Lost mode's hosts (the mini profile's toggle) open in the sheet's stack too, as the edit screen does.
            registerNavigationHost(ProfileRootNavigationHost, setOf(MiniProfileScreenParams::class, ViewProfileScreenParams::class, EditProfileComponentScreenParams::class, LostModeTurningOnHostScreenParams::class, LostModeTurningOffHostScreenParams::class))
        }
        registerScreen(
            MiniProfileScreenParams::class,
            miniProfileComponentScreenFactory,
            MiniProfileScreenParams.serializer(),
            null,
            null,
        )
        registerScreen(
            ViewProfileScreenParams::class,
            viewProfileComponentScreenFactory,
            ViewProfileScreenParams.serializer(),
            null,
            null,
        )
        // The factory here is the nullable constructor parameter, passed on as is.
        registerScreen(
            EditProfileComponentScreenParams::class,
            editProfileComponentScreenFactory,
            EditProfileComponentScreenParams.serializer(),
            null,
            null,
        )
    }
}
