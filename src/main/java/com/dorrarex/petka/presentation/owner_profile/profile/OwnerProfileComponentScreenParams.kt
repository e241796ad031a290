package com.dorrarex.petka.presentation.owner_profile.profile

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/** The owner profile takes no arguments: one serializable object stands for it. */
@Serializable
data object OwnerProfileComponentScreenParams : ScreenParams
