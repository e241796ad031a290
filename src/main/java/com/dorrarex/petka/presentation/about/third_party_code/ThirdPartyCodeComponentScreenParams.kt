package com.dorrarex.petka.presentation.about.third_party_code

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/** Params of the third-party code screen. */
@Serializable
data object ThirdPartyCodeComponentScreenParams : ScreenParams
