package com.dorrarex.petka.presentation.about.about_screen

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/** Params of the About screen. */
@Serializable
data object AboutComponentScreenParams : ScreenParams
