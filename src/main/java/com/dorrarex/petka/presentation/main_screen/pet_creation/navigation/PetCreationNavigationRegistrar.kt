/*
 * Registers the pet creation screens with the navigation builder. The host screen is registered
 * together with a navigation host that lists the four screen param classes its slot may show. The
 * form and done screens are registered at top level, each with its own factory, serializer and
 * label.
 */
package com.dorrarex.petka.presentation.main_screen.pet_creation.navigation

import app.core.KTagConnectionScreenParams
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.PetCreationDoneParams
import app.core.PetCreationHostScreenFactory
import app.core.PetCreationNavigationHost
import app.core.PetCreationScreenFactory
import app.core.PetCreationScreenFactory2
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation.OwnerContactInfoCreationComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.pet_creation.PetCreationComponentScreenParams

class PetCreationNavigationRegistrar(
    private val mainScreenPetCreationHostComponentScreenFactory: PetCreationHostScreenFactory,
    private val mainScreenPetCreationComponentScreenFactory: PetCreationScreenFactory,
    private val mainScreenPetCreationDoneComponentScreenFactory: PetCreationScreenFactory2,

    ) : NavigationRegistrar {

    override fun NavigationBuilder.register() {
        // Only the host passes its params object as the fourth argument; the two screens below
        // pass null there.
        registerScreen(
            PetCreationHostComponentScreenParams::class,
            mainScreenPetCreationHostComponentScreenFactory,
            PetCreationHostComponentScreenParams.serializer(),
            PetCreationHostComponentScreenParams,
            "Pet creation host",
        ) {
            // Of these four classes, only the form and done params are registered in this method.
            registerNavigationHost(
                PetCreationNavigationHost,
                setOf(
                    PetCreationComponentScreenParams::class,
                    PetCreationDoneParams::class,
                    KTagConnectionScreenParams::class,
                    OwnerContactInfoCreationComponentScreenParams::class,
                ),
            )
        }

        // Each registration passes the generated serializer of its @Serializable params class
        // alongside the class and the factory.
        registerScreen(
            PetCreationComponentScreenParams::class,
            mainScreenPetCreationComponentScreenFactory,
            PetCreationComponentScreenParams.serializer(),
            null,
            "Pet creation",
        )

        registerScreen(
            PetCreationDoneParams::class,
            mainScreenPetCreationDoneComponentScreenFactory,
            PetCreationDoneParams.serializer(),
            null,
            "Pet creation done",
        )
    }
}
