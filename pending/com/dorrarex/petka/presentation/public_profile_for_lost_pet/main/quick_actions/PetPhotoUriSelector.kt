package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions

import android.net.Uri
import app.core.LostPetData

/**
 * Maps a lost pet's state to the [Uri] of its photo, or null when the pet has no avatar.
 */
internal object PetPhotoUriSelector : (LostPetData) -> Uri? {
    /**
     * toUri runs only when an avatar is present, so a pet with no avatar yields null instead of
     * throwing.
     */
    override fun invoke(petData: LostPetData): Uri? = petData.petData.avatar?.toUri()
}
