package com.dorrarex.petka.presentation.shared.agreements.eula

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/** Params of the EULA text screen. */
@Serializable
data object EulaAgreementComponentScreenParams : ScreenParams
