/*
 * A field-less serializable ScreenParams singleton, so all uses share one instance.
 */
package com.dorrarex.petka.presentation.frw.welcome.host

import app.core.ScreenParams
import kotlinx.serialization.Serializable

@Serializable
internal data object WelcomeHostScreenParams : ScreenParams
