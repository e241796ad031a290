/*
 * Registers a navigation host under ScreenTransitionKey for
 * TagConnectingErrorComponentScreenParams. The scope it receives must actually be a
 * ScreenRegistry2, because any other implementation makes the cast throw ClassCastException.
 */
package com.dorrarex.petka.presentation.shared.steps

import app.core.ScreenRegistrationScope
import app.core.ScreenRegistry2
import app.core.ScreenTransitionKey
import app.core.TagConnectingErrorComponentScreenParams

object StepsNavigationRegistrarTagConnectingErrorRegistration : (ScreenRegistrationScope) -> Unit {
    override fun invoke(registerScreen: ScreenRegistrationScope) {
        (registerScreen as ScreenRegistry2).registerNavigationHost(
            ScreenTransitionKey,
            setOf((TagConnectingErrorComponentScreenParams::class)),
        )
    }
}
