/*
 * Registers four shared screens with a NavigationBuilder, each by its params class, kotlinx
 * serializer and display name. Two take a screen factory from the constructor and two pass null.
 * The Steps and KTag connection registrations run a block that declares a navigation host,
 * chaining KTag connection to the Steps params and Steps to four service and tag-connecting params
 * classes; the two owner contact info screens instead end with a no-op consumer.
 */
package com.dorrarex.petka.presentation.shared.navigation_registrar

import com.dorrarex.petka.presentation.shared.owner_contact_info_creation.OwnerContactInfoCreationComponentScreenParams
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation_done.OwnerContactInfoCreationDoneComponentScreenParams
import com.dorrarex.petka.presentation.shared.services_turning_on.ServicesTurningOnComponentScreenParams
import com.dorrarex.petka.presentation.shared.steps.StepsComponentScreenParams
import app.core.KTagConnectionScreenParams
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.NoOpConsumer3 as NoOpAction
import app.core.NoOpConsumer3
import app.core.PermissionsComponentScreenParams
import app.core.ScreenFactory3
import app.core.ScreenRegistry2
import app.core.ServicesTurningOnScreenKey
import app.core.StepsScreenKey
import app.core.TagConnectingComponentScreenParams
import app.core.TagConnectingDoneParams

/**
 * A class responsible for registering shared screen components
 * in the navigation system.
 *
 * This registrar manages the registration of common screens used
 * across different parts of the application, including steps,
 * KTag connection and owner contact info creation screens.
 *
 * @property mainScreenKTagConnectionComponentScreenFactory Factory for creating KTag connection screen components
 * @property ownerContactInfoCreationComponentScreenFactory Factory for creating ownerContactInfo creation screen components
 */
class SharedComponentsNavigationRegistrar(
    // KtagConnectionScreenFactoryImpl and OwnerContactInfoCreationFactory as the graph hands them over.
    private val mainScreenKTagConnectionComponentScreenFactory: ScreenFactory3,
    private val ownerContactInfoCreationComponentScreenFactory: ScreenFactory3,
) : NavigationRegistrar {

    /**
     * Runs with the NavigationBuilder as receiver, so every registerScreen call below goes to that
     * builder, in order with Steps first.
     */
    override fun NavigationBuilder.register() {
        // Steps has no factory of its own; its block casts the receiver to ScreenRegistry2, which
        // throws ClassCastException for any other type, and registers a host under
        // ServicesTurningOnScreenKey naming four params classes.
        registerScreen(
            StepsComponentScreenParams::class,
            null,
            StepsComponentScreenParams.serializer(),
            null,
            "Steps Screen",
        ) {
            (this as ScreenRegistry2).registerNavigationHost(
                ServicesTurningOnScreenKey,
                setOf(
                    PermissionsComponentScreenParams::class,
                    ServicesTurningOnComponentScreenParams::class,
                    TagConnectingComponentScreenParams::class,
                    TagConnectingDoneParams::class,
                ),
            )
        }

        // KTag connection uses the first constructor factory; its host, keyed by StepsScreenKey,
        // names only StepsComponentScreenParams, the screen registered just above.
        registerScreen(
            KTagConnectionScreenParams::class,
            mainScreenKTagConnectionComponentScreenFactory,
            KTagConnectionScreenParams.serializer(),
            null,
            "Ktag connection",
        ) {
            (this as ScreenRegistry2).registerNavigationHost(
                StepsScreenKey,
                setOf(
                    StepsComponentScreenParams::class,
                ),
            )
        }

        // NoOpAction is NoOpConsumer3 under an import alias, so this registration and the next
        // pass the same object where the first two pass a block.
        registerScreen(
            OwnerContactInfoCreationComponentScreenParams::class,
            ownerContactInfoCreationComponentScreenFactory,
            OwnerContactInfoCreationComponentScreenParams.serializer(),
            null,
            "Owner Contact Info Creation",
            NoOpAction,
        )

        // The done screen is registered like the creation screen but with a null factory, as Steps
        // is.
        registerScreen(
            OwnerContactInfoCreationDoneComponentScreenParams::class,
            null,
            OwnerContactInfoCreationDoneComponentScreenParams.serializer(),
            null,
            "Owner Contact Info Creation done",
            NoOpConsumer3,
        )
    }
}
