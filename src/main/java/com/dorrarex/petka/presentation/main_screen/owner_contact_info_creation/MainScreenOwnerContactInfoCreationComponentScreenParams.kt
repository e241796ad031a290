/*
 * Marks the main-screen owner contact-info creation screen as a serializable, stateless screen
 * parameter whose serial name is fixed by the annotation rather than taken from the class.
 */
package com.dorrarex.petka.presentation.main_screen.owner_contact_info_creation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.core.ScreenParams

@Serializable
@SerialName("com.dorrarex.petka.presentation.main_screen.owner_contact_info_creation.MainScreenOwnerContactInfoCreationComponentScreenParams")
data object MainScreenOwnerContactInfoCreationComponentScreenParams : ScreenParams
