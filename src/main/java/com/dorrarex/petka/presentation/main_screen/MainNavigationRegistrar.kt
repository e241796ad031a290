package com.dorrarex.petka.presentation.main_screen

import app.core.MainScreenPresenterFactory
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.ScreenFactory3
import com.dorrarex.petka.presentation.main_screen.owner_contact_info_creation.MainScreenOwnerContactInfoCreationComponentScreenParams as OwnerContactInfoCreationComponentScreenParams

/**
 * Registers the main screen and the owner contact info creation screen, each with its params class
 * and serializer.
 */
class MainNavigationRegistrar(
    val mainComponentScreenFactory: MainScreenPresenterFactory,
    val mainScreenOwnerContactInfoCreationComponentScreenFactory: ScreenFactory3,
) : NavigationRegistrar {

    override fun NavigationBuilder.register() {
        registerScreen(
            MainComponentScreenParams::class,
            mainComponentScreenFactory,
            MainComponentScreenParams.serializer(),
            null,
            null,
            ProfileScreenRegistration,
        )
        // Only this node gets a description string; the main node passes null there.
        registerScreen(
            OwnerContactInfoCreationComponentScreenParams::class,
            mainScreenOwnerContactInfoCreationComponentScreenFactory,
            OwnerContactInfoCreationComponentScreenParams.serializer(),
            null,
            "Main Screen Owner Contact Info Creation Host",
        )
    }
}
