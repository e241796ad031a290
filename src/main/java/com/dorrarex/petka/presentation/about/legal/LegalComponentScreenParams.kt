package com.dorrarex.petka.presentation.about.legal

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/** Params of the legal documents screen. */
@Serializable
data object LegalComponentScreenParams : ScreenParams
