package app.core

import com.dorrarex.petka.domain.models.PetGender
import com.dorrarex.petka.domain.models.PetKind

/**
 * A pet as the app edits and shows it: created on the server (CreatedPetData, with its id) or
 * still being created (UncreatedPetData).
 */
sealed interface Pet2 {
    val id: String?
        get() = null
    val kind: PetKind?
    val customKind: String?
    val breedId: Int
    val customBreed: String?
    val avatar: ResourceSource?
    val name: String
    val kTagId: Long?
    val additionalImages: List<PetAdditionalPhoto>
    val traits: String?
    val awardNotice: String?
    val gender: PetGender?
    val mark: String?
    val chip: String?
    val isLost: Boolean
        get() = false
}
