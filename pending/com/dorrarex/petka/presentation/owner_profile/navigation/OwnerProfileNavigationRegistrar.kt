package com.dorrarex.petka.presentation.owner_profile.navigation

import app.core.ContactInfoScreenFactory
import app.core.EditContactInfoScreenFactory
import app.core.EditOwnerContactInfoComponentScreenParams
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.OwnerContactInfoCreationHost
import app.core.OwnerProfileScreenFactory
import app.core.ViewContactInfoScreenFactory
import com.dorrarex.petka.presentation.owner_profile.contact_info_creation.OwnerContactInfoCreationHostComponentScreenParams
import com.dorrarex.petka.presentation.owner_profile.profile.OwnerProfileComponentScreenParams
import com.dorrarex.petka.presentation.owner_profile.view_contact_info.ViewOwnerContactInfoComponentScreenParams
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation.OwnerContactInfoCreationComponentScreenParams
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation_done.OwnerContactInfoCreationDoneComponentScreenParams

/**
 * Registers the owner profile screens. Each gets a params class key, a factory, a serializer and a
 * debug label. The creation host also lists the child params it may show.
 */
class OwnerProfileNavigationRegistrar(
    private val ownerProfileComponentScreenFactory: OwnerProfileScreenFactory,
    private val ownerContactInfoCreationHostComponentScreenFactory: ContactInfoScreenFactory,
    private val viewOwnerContactInfoComponentScreenFactory: ViewContactInfoScreenFactory,
    private val editOwnerContactInfoComponentScreenFactory: EditContactInfoScreenFactory,
) : NavigationRegistrar {

    override fun NavigationBuilder.register() {
        registerScreen(
            key = OwnerProfileComponentScreenParams::class,
            factory = ownerProfileComponentScreenFactory,
            serializer = OwnerProfileComponentScreenParams.serializer(),
            debugName = "Owner profile",
        )

        // Only this host entry carries a child block. The other screens are plain entries.
        registerScreen(
            key = OwnerContactInfoCreationHostComponentScreenParams::class,
            factory = ownerContactInfoCreationHostComponentScreenFactory,
            serializer = OwnerContactInfoCreationHostComponentScreenParams.serializer(),
            debugName = "Owner Contact Info Creation host",
        ) {
            // This set covers the creation, done, view and edit params. The done screen's factory
            // is set up by the host itself. Its callback passes
            // ViewOwnerContactInfoComponentScreenParams, which is also listed here.
            register(
                host = OwnerContactInfoCreationHost,
                paramsSet = setOf(
                    OwnerContactInfoCreationComponentScreenParams::class,
                    OwnerContactInfoCreationDoneComponentScreenParams::class,
                    ViewOwnerContactInfoComponentScreenParams::class,
                    EditOwnerContactInfoComponentScreenParams::class,
                )
            )
        }
        // View and edit are registered as standalone screens too, apart from their place in the
        // host's paramsSet.
        registerScreen(
            key = ViewOwnerContactInfoComponentScreenParams::class,
            factory = viewOwnerContactInfoComponentScreenFactory,
            serializer = ViewOwnerContactInfoComponentScreenParams.serializer(),
            debugName = "View Owner contact info"
        )
        registerScreen(
            key = EditOwnerContactInfoComponentScreenParams::class,
            factory = editOwnerContactInfoComponentScreenFactory,
            serializer = EditOwnerContactInfoComponentScreenParams.serializer(),
            debugName = "Edit Owner contact info",
        )
    }
}
