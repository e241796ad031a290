package com.dorrarex.petka.presentation.shared.agreements.agreements_updated

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/** Params of the screen that asks to accept changed agreements again. */
@Serializable
data object AgreementsUpdatedComponentScreenParams : ScreenParams
