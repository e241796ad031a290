package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/** Params of the lost pet's public profile (map and profile sheet); what it shows comes with its intent. */
@Serializable
data object PublicProfileForLostPetMainComponentScreenParams : ScreenParams
