package com.dorrarex.petka.presentation.petka_root.content

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/** Params of the root screen: the root of the navigation tree. */
@Serializable
data object PetkaRootComponentScreenParams : ScreenParams
