package com.dorrarex.petka.presentation.frw.permissions_done

import kotlinx.serialization.Serializable

@Serializable
object PermissionsDoneComponentScreenParams
