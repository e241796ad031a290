/*
 * Serializable singleton key that navigator.open uses to reach the done screen.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_creation_done

import kotlinx.serialization.Serializable

@Serializable
object OwnerContactInfoCreationDoneComponentScreenParams : app.core.ScreenParams
