/*
 * Registers the turning-on and turning-off lost-mode flows with a NavigationBuilder through six
 * registerScreen calls, one for each injected factory. Each flow has a host screen whose
 * registration block declares a navigation host that allows two child params classes. Those
 * children are then registered as screens of their own. Every call pairs a params class with its
 * factory and its kotlinx.serialization serializer, and passes null for the last two arguments.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.navigation

import app.core.LostModeTurningOffComponentScreenParams as LostModeTurningOffScreenParams
import app.core.LostModeTurningOffDoneScreenFactory as LostModeTurningOffDoneComponentScreenFactory
import app.core.LostModeTurningOffScreenFactory2 as LostModeTurningOffHostComponentScreenFactory
import app.core.LostModeTurningOffHostScreenParams
import app.core.LostModeTurningOffNavigation
import app.core.LostModeTurningOffScreenFactory as LostModeTurningOffComponentScreenFactory
import app.core.LostModeTurningOnDoneComponentScreenFactory
import app.core.LostModeTurningOnHostComponentScreenFactory
import app.core.LostModeTurningOnHostScreenKey
import app.core.LostModeTurningOnHostScreenParams
import app.core.LostModeTurningOnScreenFactory
import app.core.LostModeTurningOnComponentScreenParams as LostModeTurningOnScreenParams
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.done.LostModeTurningOffDoneComponentScreenParams as LostModeTurningOffDoneScreenParams
import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.done.LostModeTurningOnDoneComponentScreenParams

/**
 * Several parameter types are import aliases of differently named app.core types. For example,
 * LostModeTurningOffHostComponentScreenFactory here is app.core.LostModeTurningOffScreenFactory2,
 * so check the imports before renaming or swapping a factory.
 */
internal class LostModeNavigationRegistrar(
    private val lostModeTurningOnHostComponentScreenFactory: LostModeTurningOnHostComponentScreenFactory,
    private val lostModeTurningOnComponentScreenFactory: LostModeTurningOnScreenFactory,
    private val lostModeTurningOnDoneComponentScreenFactory: LostModeTurningOnDoneComponentScreenFactory,
    private val lostModeTurningOffHostComponentScreenFactory: LostModeTurningOffHostComponentScreenFactory,
    private val lostModeTurningOffComponentScreenFactory: LostModeTurningOffComponentScreenFactory,
    private val lostModeTurningOffDoneComponentScreenFactory: LostModeTurningOffDoneComponentScreenFactory
) : NavigationRegistrar {

    /**
     * Because register is an extension on NavigationBuilder, registerScreen and
     * registerNavigationHost resolve against the builder receiver and not against this class.
     */
    override fun NavigationBuilder.register() {
        registerScreen(
            LostModeTurningOnHostScreenParams::class,
            lostModeTurningOnHostComponentScreenFactory,
            LostModeTurningOnHostScreenParams.serializer(),
            null,
            null
        ) {
            // This block belongs to the host screen's registration and limits the host's children
            // to the two listed classes. LostModeTurningOnScreenParams is an alias of
            // app.core.LostModeTurningOnComponentScreenParams, the type the host screen puts in
            // its slot at start.
            registerNavigationHost(
                LostModeTurningOnHostScreenKey,
                setOf(
                    LostModeTurningOnScreenParams::class,
                    LostModeTurningOnDoneComponentScreenParams::class
                )
            )
        }

        // Every class listed in registerNavigationHost above also has its own registerScreen entry with a
        // config object; the host entries pass none.
        registerScreen(
            LostModeTurningOnScreenParams::class,
            lostModeTurningOnComponentScreenFactory,
            LostModeTurningOnScreenParams.serializer(),
            null,
            null,
        )
        // This params class comes from the lost_mode_turning_on.done package and is imported
        // without an alias.
        registerScreen(
            LostModeTurningOnDoneComponentScreenParams::class,
            lostModeTurningOnDoneComponentScreenFactory,
            LostModeTurningOnDoneComponentScreenParams.serializer(),
            null,
            null,
        )

        // The turning-off host follows the same pattern, but registerNavigationHost below takes
        // LostModeTurningOffNavigation.instance as its key, where the turning-on host takes a key
        // object.
        registerScreen(
            LostModeTurningOffHostScreenParams::class,
            lostModeTurningOffHostComponentScreenFactory,
            LostModeTurningOffHostScreenParams.serializer(),
            null,
            null
        ) {
            registerNavigationHost(
                LostModeTurningOffNavigation.instance,
                setOf(
                    LostModeTurningOffScreenParams::class,
                    LostModeTurningOffDoneScreenParams::class
                )
            )
        }

        // LostModeTurningOffScreenParams is an alias of
        // app.core.LostModeTurningOffComponentScreenParams, and its factory is an alias of
        // app.core.LostModeTurningOffScreenFactory.
        registerScreen(
            LostModeTurningOffScreenParams::class,
            lostModeTurningOffComponentScreenFactory,
            LostModeTurningOffScreenParams.serializer(),
            null,
            null,
        )

        // This params class comes from the lost_mode_turning_off.done package, not app.core; keep
        // this entry in step with registerNavigationHost above.
        registerScreen(
            LostModeTurningOffDoneScreenParams::class,
            lostModeTurningOffDoneComponentScreenFactory,
            LostModeTurningOffDoneScreenParams.serializer(),
            null,
            null,
        )
    }
}
