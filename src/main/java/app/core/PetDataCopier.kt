/*
 * Builds a new UncreatedPetData from an existing one through the data class copy and returns it
 * typed as Pet2.
 */
package app.core

import com.dorrarex.petka.domain.models.PetGender
import com.dorrarex.petka.domain.models.PetKind

/**
 * Copies a pet being created with the given fields; a null name or photo list keeps the pet's own.
 */
object PetDataCopier {
    /**
     * Every other argument is taken exactly as passed, so a null kind, avatar, tag id or text
     * clears that field. Fields with no parameter stay as the pet had them. For example, name null
     * with traits null keeps the old name but drops the traits.
     */
    fun copy(
        pet: UncreatedPetData,
        kind: PetKind?,
        customKind: String?,
        breedId: Int,
        customBreed: String?,
        avatar: ResourceSource?,
        name: String?,
        kTagId: Long?,
        additionalImages: List<PetAdditionalPhoto>?,
        traits: String?,
        awardNotice: String?,
        gender: PetGender?,
        mark: String?,
        chip: String?,
    ): Pet2 = pet.copy(
        kind = kind,
        customKind = customKind,
        breedId = breedId,
        customBreed = customBreed,
        avatar = avatar,
        name = name ?: pet.name,
        kTagId = kTagId,
        additionalImages = additionalImages ?: pet.additionalImages,
        traits = traits,
        awardNotice = awardNotice,
        gender = gender,
        mark = mark,
        chip = chip,
    )
}
