package com.dorrarex.petka.presentation.shared.steps

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/** Params of the steps screen (permissions, services, tag connecting). */
@Serializable
data object StepsComponentScreenParams : ScreenParams
