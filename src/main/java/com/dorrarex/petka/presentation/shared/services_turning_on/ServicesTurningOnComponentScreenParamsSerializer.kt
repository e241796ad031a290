/*
 * Declares a serializable screen-parameters singleton that has no fields for this screen.
 */
package com.dorrarex.petka.presentation.shared.services_turning_on

import app.core.ScreenParams
import kotlinx.serialization.Serializable

@Serializable
object ServicesTurningOnComponentScreenParams : ScreenParams
