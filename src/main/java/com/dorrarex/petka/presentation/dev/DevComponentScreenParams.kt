package com.dorrarex.petka.presentation.dev

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/** Params of the developer screen. */
@Serializable
data object DevComponentScreenParams : ScreenParams
