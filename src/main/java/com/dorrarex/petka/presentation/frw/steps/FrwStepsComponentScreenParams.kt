/*
 * Serializable navigation key with no arguments that identifies the FRW steps screen.
 */
package com.dorrarex.petka.presentation.frw.steps

import app.core.ScreenParams
import kotlinx.serialization.Serializable

@Serializable
data object FrwStepsComponentScreenParams : ScreenParams
