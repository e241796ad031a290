/*
 * Registers the owner profile screens with the navigation builder. Each call pairs a params class
 * with its injected factory, its kotlinx serializer, null and a label. The creation host's
 * registration also declares a navigation host under OwnerContactInfoCreationHost.instance, which
 * is the same key the host screen passes to childNavigationSlot, and lists the params classes tied
 * to that host.
 */
package com.dorrarex.petka.presentation.owner_profile.navigation

import app.core.ContactInfoScreenFactory
import app.core.EditContactInfoScreenFactory
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.OwnerContactInfoCreationHost
import app.core.ScreenFactory3
import app.core.ViewContactInfoScreenFactory
import com.dorrarex.petka.presentation.owner_profile.contact_info_creation.OwnerContactInfoCreationHostComponentScreenParams
import com.dorrarex.petka.presentation.owner_profile.profile.OwnerProfileComponentScreenParams
import com.dorrarex.petka.presentation.owner_profile.view_contact_info.ViewOwnerContactInfoComponentScreenParams
import com.dorrarex.petka.presentation.shared.edit_contact_info.EditOwnerContactInfoComponentScreenParams
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation.OwnerContactInfoCreationComponentScreenParams
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation_done.OwnerContactInfoCreationDoneComponentScreenParams

/**
 * Every factory is injected, so this class only wires params classes to factories and builds no
 * screens itself.
 */
class OwnerProfileNavigationRegistrar(
    // The owner profile screen's factory (OwnerProfileScreenFactory once that screen is in the build).
    private val ownerProfileComponentScreenFactory: ScreenFactory3,
    private val ownerContactInfoCreationHostComponentScreenFactory: ContactInfoScreenFactory,
    private val viewOwnerContactInfoComponentScreenFactory: ViewContactInfoScreenFactory,
    private val editOwnerContactInfoComponentScreenFactory: EditContactInfoScreenFactory,
) : NavigationRegistrar {

    /**
     * Runs with NavigationBuilder as receiver, so registerScreen and registerNavigationHost are
     * the builder's methods.
     */
    override fun NavigationBuilder.register() {
        registerScreen(
            OwnerProfileComponentScreenParams::class,
            ownerProfileComponentScreenFactory,
            OwnerProfileComponentScreenParams.serializer(),
            null,
            "Owner profile",
        )

        registerScreen(
            OwnerContactInfoCreationHostComponentScreenParams::class,
            ownerContactInfoCreationHostComponentScreenFactory,
            OwnerContactInfoCreationHostComponentScreenParams.serializer(),
            null,
            "Owner Contact Info Creation host",
        ) {
            // The creation and done params get no top-level registerScreen here, and the host
            // screen registers the done factory itself in its init. The view and edit params
            // appear both in this set and as standalone screens below.
            registerNavigationHost(
                OwnerContactInfoCreationHost.instance,
                setOf(
                    OwnerContactInfoCreationComponentScreenParams::class,
                    OwnerContactInfoCreationDoneComponentScreenParams::class,
                    ViewOwnerContactInfoComponentScreenParams::class,
                    EditOwnerContactInfoComponentScreenParams::class,
                )
            )
        }
        // The done screen's callback opens the view screen with these params.
        registerScreen(
            ViewOwnerContactInfoComponentScreenParams::class,
            viewOwnerContactInfoComponentScreenFactory,
            ViewOwnerContactInfoComponentScreenParams.serializer(),
            null,
            "View Owner contact info",
        )
        registerScreen(
            EditOwnerContactInfoComponentScreenParams::class,
            editOwnerContactInfoComponentScreenFactory,
            EditOwnerContactInfoComponentScreenParams.serializer(),
            null,
            "Edit Owner contact info",
        )
    }
}
