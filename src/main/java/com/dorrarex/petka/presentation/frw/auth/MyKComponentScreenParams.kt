/*
 * Serializable, argument-free navigation parameters for the MyK component screen.
 */
package com.dorrarex.petka.presentation.frw.auth

import app.core.ScreenParams
import kotlinx.serialization.Serializable

@Serializable
data object MyKComponentScreenParams : ScreenParams
