package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

import androidx.compose.runtime.Composable

// Empty composable content.
internal val ViewPublicProfileComponentScreenLambda: @Composable () -> Unit = {}
