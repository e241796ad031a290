package com.dorrarex.petka.presentation.shared.agreements.agreements_updated_host

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/** Params of the host of the changed-agreements screens. */
@Serializable
data object AgreementsUpdatedHostComponentScreenParams : ScreenParams
