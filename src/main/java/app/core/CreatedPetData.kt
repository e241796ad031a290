/*
 * Serializable, immutable pet record implementing Pet2. Only id and name are required; every other
 * field defaults to null, zero, false or an empty list of additional photos.
 */
package app.core

import com.dorrarex.petka.domain.models.PetGender
import com.dorrarex.petka.domain.models.PetKind
import kotlinx.serialization.Serializable

@Serializable
data class CreatedPetData(
    override val id: String,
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
    override val isLost : Boolean = false
) : Pet2 {
    /**
     * Secondary constructor that needs only id and name; every other field, including breedId 0
     * and isLost false, takes its default.
     */
    constructor(id : String, name: String): this(id, name = name, kind = null, kTagId = null)
}
