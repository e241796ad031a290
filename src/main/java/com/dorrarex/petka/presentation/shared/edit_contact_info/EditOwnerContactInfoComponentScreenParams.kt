package com.dorrarex.petka.presentation.shared.edit_contact_info

import app.core.ScreenParams
import kotlinx.serialization.Serializable

/**
 * The contacts' form opened to edit them (isEditMode) or to fill them in; withPetsProfiles tells
 * that a lost pet's card shows them, so a change is announced when saved.
 */
@Serializable
data class EditOwnerContactInfoComponentScreenParams(
    val isEditMode: Boolean,
    val withPetsProfiles: Boolean,
) : ScreenParams
