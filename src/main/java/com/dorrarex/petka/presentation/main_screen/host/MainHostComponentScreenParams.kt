package com.dorrarex.petka.presentation.main_screen.host

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/** Params of the main screen host (the app after the first-run wizard). */
@Serializable
data object MainHostComponentScreenParams : ScreenParams
