package com.dorrarex.petka.presentation.shared.owner_contact_info_creation

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/** The type holds no state, so one serializable object is enough. */
@Serializable
data object OwnerContactInfoCreationComponentScreenParams : ScreenParams
