package com.dorrarex.petka.presentation.main_screen.profile

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/** Params of the pet profiles' root (mini profile, then the full profile) in the main screen's bottom slot. */
@Serializable
data object ProfileRootComponentScreenParams : ScreenParams
