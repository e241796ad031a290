package com.dorrarex.petka.presentation.shared.owner_contact_info_creation

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/** Params of the owner's contacts creation (no state: every instance is the same screen). */
@Serializable
data object OwnerContactInfoCreationComponentScreenParams : ScreenParams
