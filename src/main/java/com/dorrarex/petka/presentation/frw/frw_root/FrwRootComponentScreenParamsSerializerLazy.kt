/*
 * Declares the serializable, stateless screen-params key for the first-run root screen.
 */
package com.dorrarex.petka.presentation.frw.frw_root

import app.core.ScreenParams
import kotlinx.serialization.Serializable

@Serializable
object FrwRootComponentScreenParams : ScreenParams
