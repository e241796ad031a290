/*
 * Registers five screen param types with a NavigationBuilder, binding each to its factory and
 * serializer. Two of them, the lost-pet main screen and the public profile root, also declare a
 * navigation host in their trailing block that lists the param types that may open inside them.
 * The main screen hosts the profile root and local search, and the root in turn hosts the loader
 * and pet screens. The other three pass an empty block and host nothing.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.navigation

import app.core.LocalSearchScreen
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.PetAlreadyFoundScreenFactory
import app.core.PublicProfileForLostPetMainNavigationHost as PublicProfileForLostPetMainScreenConfig
import app.core.PublicProfileForLostPetMainScreenFactory
import app.core.ViewPublicProfileLoaderScreenFactory
import app.core.ViewPublicProfileNavigationHost
import app.core.ViewPublicProfilePetScreenParams
import app.core.ViewPublicProfileRootParams
import app.core.ViewPublicProfileScreenFactory
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.PublicProfileForLostPetMainComponentScreenParams
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.pet_already_found.PetAlreadyFoundComponentScreenParams
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loader.ViewPublicProfileLoaderComponentScreenParams

class PublicProfileForLostPetNavigationRegistrar(
    val publicProfileForLostPetMainComponentScreenFactory: PublicProfileForLostPetMainScreenFactory,
    val viewPublicProfileRootComponentScreenFactory: ViewPublicProfileScreenFactory,
    val viewPublicProfileLoaderComponentScreenFactory: ViewPublicProfileLoaderScreenFactory,
    val petAlreadyFoundComponentScreenFactory: PetAlreadyFoundScreenFactory,
) : NavigationRegistrar {
    /**
     * Runs with the builder as receiver, so registerScreen and registerNavigationHost resolve to
     * the builder's own methods.
     */
    override fun NavigationBuilder.register() {
        registerScreen(
            PublicProfileForLostPetMainComponentScreenParams::class,
            publicProfileForLostPetMainComponentScreenFactory,
            PublicProfileForLostPetMainComponentScreenParams.serializer(),
            null,
            null,
        ) {
            // The profile root listed here is registered next with a host of its own, which gives
            // two levels of nesting: main, then root, then loader or pet.
            registerNavigationHost(
                PublicProfileForLostPetMainScreenConfig,
                setOf(
                    ViewPublicProfileRootParams::class,
                    LocalSearchScreen::class,
                ),
            )
        }
        registerScreen(
            ViewPublicProfileRootParams::class,
            viewPublicProfileRootComponentScreenFactory,
            ViewPublicProfileRootParams.serializer(),
            null,
            null,
        ) {
            registerNavigationHost(
                ViewPublicProfileNavigationHost.INSTANCE,
                setOf(
                    ViewPublicProfileLoaderComponentScreenParams::class,
                    ViewPublicProfilePetScreenParams::class,
                ),
            )
        }
        // The empty block gives the loader no navigation host, so nothing can be opened inside it.
        registerScreen(
            ViewPublicProfileLoaderComponentScreenParams::class,
            viewPublicProfileLoaderComponentScreenFactory,
            ViewPublicProfileLoaderComponentScreenParams.serializer(),
            null,
            null,
        ) {}
        // Registered without a factory of its own.
        registerScreen(
            ViewPublicProfilePetScreenParams::class,
            null,
            ViewPublicProfilePetScreenParams.serializer(),
            null,
            null,
        ) {}
        // Registered at top level but named in neither host set above.
        registerScreen(
            PetAlreadyFoundComponentScreenParams::class,
            petAlreadyFoundComponentScreenFactory,
            PetAlreadyFoundComponentScreenParams.serializer(),
            null,
            null,
        ) {}
    }
}
