/*
 * A serializable data object with no parameters, serving as the ScreenParams key for the pet
 * creation screen.
 */
package com.dorrarex.petka.presentation.main_screen.pet_creation

import app.core.ScreenParams
import kotlinx.serialization.Serializable

@Serializable
data object PetCreationComponentScreenParams : ScreenParams
