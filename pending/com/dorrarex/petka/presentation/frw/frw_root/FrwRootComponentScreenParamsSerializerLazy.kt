package com.dorrarex.petka.presentation.frw.frw_root

import kotlinx.serialization.Serializable

@Serializable
object FrwRootComponentScreenParams
