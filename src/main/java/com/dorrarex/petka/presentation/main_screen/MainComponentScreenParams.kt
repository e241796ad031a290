package com.dorrarex.petka.presentation.main_screen

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/** Params of the main screen (map, quick actions) in the main host. */
@Serializable
data object MainComponentScreenParams : ScreenParams
