package com.dorrarex.petka.presentation.main_screen.sos_button.navigation

import app.core.LostModeTurningOffComponentScreenFactory
import app.core.LostModeTurningOffDoneComponentScreenFactory
import app.core.LostModeTurningOffDoneScreenConfig
import app.core.LostModeTurningOffHostComponentScreenFactory
import app.core.LostModeTurningOffHostScreenParams
import app.core.LostModeTurningOffNavigation
import app.core.LostModeTurningOffScreenConfig
import app.core.LostModeTurningOffScreenParams
import app.core.LostModeTurningOnDoneComponentScreenConfig
import app.core.LostModeTurningOnDoneComponentScreenFactory
import app.core.LostModeTurningOnHostComponentScreenFactory
import app.core.LostModeTurningOnHostScreenKey
import app.core.LostModeTurningOnHostScreenParams
import app.core.LostModeTurningOnScreenConfig
import app.core.LostModeTurningOnScreenFactory
import app.core.LostModeTurningOnScreenParams
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.done.LostModeTurningOffDoneScreenParams
import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.done.LostModeTurningOnDoneComponentScreenParams

class LostModeNavigationRegistrar(
    private val lostModeTurningOnHostComponentScreenFactory: LostModeTurningOnHostComponentScreenFactory,
    private val lostModeTurningOnComponentScreenFactory: LostModeTurningOnScreenFactory,
    private val lostModeTurningOnDoneComponentScreenFactory: LostModeTurningOnDoneComponentScreenFactory,
    private val lostModeTurningOffHostComponentScreenFactory: LostModeTurningOffHostComponentScreenFactory,
    private val lostModeTurningOffComponentScreenFactory: LostModeTurningOffComponentScreenFactory,
    private val lostModeTurningOffDoneComponentScreenFactory: LostModeTurningOffDoneComponentScreenFactory
) : NavigationRegistrar {

    override fun NavigationBuilder.register() {
        // serializer() is the kotlinx.serialization companion function, so every params class
        // registered here must be serializable.
        registerScreen(
            LostModeTurningOnHostScreenParams::class,
            lostModeTurningOnHostComponentScreenFactory,
            LostModeTurningOnHostScreenParams.serializer(),
            null,
            null
        ) {
            // Only these two params classes may be placed under LostModeTurningOnHostScreenKey;
            // the host screen builds its slot with this same key, so both must stay in step.
            allowInner(
                LostModeTurningOnHostScreenKey,
                setOf(
                    LostModeTurningOnScreenParams::class,
                    LostModeTurningOnDoneComponentScreenParams::class
                )
            )
        }

        // Every class listed in allowInner above also has its own registerScreen entry with a
        // config object; the host entries pass none.
        registerScreen(
            LostModeTurningOnScreenParams::class,
            lostModeTurningOnComponentScreenFactory,
            LostModeTurningOnScreenParams.serializer(),
            null,
            null,
            LostModeTurningOnScreenConfig
        )
        registerScreen(
            LostModeTurningOnDoneComponentScreenParams::class,
            lostModeTurningOnDoneComponentScreenFactory,
            LostModeTurningOnDoneComponentScreenParams.serializer(),
            null,
            null,
            LostModeTurningOnDoneComponentScreenConfig
        )

        registerScreen(
            LostModeTurningOffHostScreenParams::class,
            lostModeTurningOffHostComponentScreenFactory,
            LostModeTurningOffHostScreenParams.serializer(),
            null,
            null
        ) {
            // Mirrors the turning-on host: only the turning-off screen and its done screen may be
            // shown under LostModeTurningOffNavigation.
            allowInner(
                LostModeTurningOffNavigation,
                setOf(
                    LostModeTurningOffScreenParams::class,
                    LostModeTurningOffDoneScreenParams::class
                )
            )
        }

        registerScreen(
            LostModeTurningOffScreenParams::class,
            lostModeTurningOffComponentScreenFactory,
            LostModeTurningOffScreenParams.serializer(),
            null,
            null,
            LostModeTurningOffScreenConfig
        )

        // This params class comes from the lost_mode_turning_off.done package, not app.core; keep
        // this entry in step with allowInner above.
        registerScreen(
            LostModeTurningOffDoneScreenParams::class,
            lostModeTurningOffDoneComponentScreenFactory,
            LostModeTurningOffDoneScreenParams.serializer(),
            null,
            null,
            LostModeTurningOffDoneScreenConfig
        )
    }
}
