package com.dorrarex.petka.presentation.main_screen.profile

import app.core.EditProfileComponentScreenFactory
import app.core.EditProfileScreenOptions
import app.core.EditProfileScreenParams
import app.core.MiniProfileComponentScreenFactory
import app.core.MiniProfileScreenOptions
import app.core.MiniProfileScreenParams
import app.core.NavigationRegistrar
import app.core.NavigationRegistry
import app.core.ProfileRootComponentScreenFactory
import app.core.ViewProfileComponentScreenFactory
import app.core.ViewProfileScreenOptions
import app.core.ViewProfileScreenParams

class ProfileNavigationRegistrar(
    private val profileRootComponentScreenFactory: ProfileRootComponentScreenFactory,
    private val miniProfileComponentScreenFactory: MiniProfileComponentScreenFactory,
    private val viewProfileComponentScreenFactory: ViewProfileComponentScreenFactory,
    private val editProfileComponentScreenFactory: EditProfileComponentScreenFactory,
) : NavigationRegistrar {
    /**
     * Each profile screen's params class is registered with its factory and serializer. The root
     * is registered with a trailing empty lambda, while the other three pass their own options
     * object. The two null arguments are the same in all four calls.
     */
    override fun NavigationRegistry.register() {
        registerScreen(
            ProfileRootComponentScreenParams::class,
            profileRootComponentScreenFactory,
            ProfileRootComponentScreenParams.serializer(),
            null,
            null,
        ) {}
        registerScreen(
            MiniProfileScreenParams::class,
            miniProfileComponentScreenFactory,
            MiniProfileScreenParams.serializer(),
            null,
            null,
            MiniProfileScreenOptions,
        )
        registerScreen(
            ViewProfileScreenParams::class,
            viewProfileComponentScreenFactory,
            ViewProfileScreenParams.serializer(),
            null,
            null,
            ViewProfileScreenOptions,
        )
        registerScreen(
            EditProfileScreenParams::class,
            editProfileComponentScreenFactory,
            EditProfileScreenParams.serializer(),
            null,
            null,
            EditProfileScreenOptions,
        )
    }
}
