/*
 * Serializable singleton params that identify the already-found screen for navigation and
 * registration.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.pet_already_found

import app.core.ScreenParams
import kotlinx.serialization.Serializable

@Serializable
data object PetAlreadyFoundComponentScreenParams : ScreenParams
