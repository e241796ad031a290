package com.dorrarex.petka.presentation.owner_profile.view_contact_info

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/** Has no fields: one serializable object stands for the screen. */
@Serializable
data object ViewOwnerContactInfoComponentScreenParams : ScreenParams
