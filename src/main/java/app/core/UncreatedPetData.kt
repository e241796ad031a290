/*
 * Serializable pet record implementing Pet2 in which only name is required; the other fields
 * default to null, zero or an empty list.
 */
package app.core

import com.dorrarex.petka.domain.models.PetGender
import com.dorrarex.petka.domain.models.PetKind
import kotlinx.serialization.Serializable

@Serializable
data class UncreatedPetData(
    override val kind: PetKind? = null,
    override val customKind: String? = null,
    override val breedId: Int = 0,
    override val customBreed: String? = null,
    override val avatar: ResourceSource? = null,
    override val name: String,
    override val kTagId: Long? = null,
    override val additionalImages: List<PetAdditionalPhoto> = emptyList(),
    override val traits: String? = null,
    override val awardNotice: String? = null,
    override val gender: PetGender? = null,
    override val mark: String? = null,
    override val chip: String? = null,
) : Pet2 {
    /**
     * Forwards this instance and every argument, in declaration order, to PetDataCopier.copy and
     * returns the Pet2 it gives back; any handling of null arguments happens in that call.
     */
    fun copyWith(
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
    ): Pet2 {
        return PetDataCopier.copy(
            this, kind, customKind, breedId, customBreed, avatar, name, kTagId,
            additionalImages, traits, awardNotice, gender, mark, chip,
        )
    }
}
