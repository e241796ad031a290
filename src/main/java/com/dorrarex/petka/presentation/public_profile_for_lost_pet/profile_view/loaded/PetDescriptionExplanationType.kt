/*
 * Selects which title and text the explanation dialog shows.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

enum class PetDescriptionExplanationType {

    Mark,
    Chip,
    AwardNotice,
}
