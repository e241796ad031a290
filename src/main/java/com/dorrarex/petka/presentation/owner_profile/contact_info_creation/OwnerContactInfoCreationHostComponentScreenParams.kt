/*
 * Stateless serializable key that the registrar maps to the contact info creation host.
 */
package com.dorrarex.petka.presentation.owner_profile.contact_info_creation

import app.core.ScreenParams
import kotlinx.serialization.Serializable

@Serializable
object OwnerContactInfoCreationHostComponentScreenParams : ScreenParams
