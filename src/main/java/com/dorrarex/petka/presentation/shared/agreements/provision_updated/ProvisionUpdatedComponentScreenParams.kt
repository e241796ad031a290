package com.dorrarex.petka.presentation.shared.agreements.provision_updated

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/** Params of the sheet that asks to accept the updated data-provision terms. */
@Serializable
data object ProvisionUpdatedComponentScreenParams : ScreenParams
