package app.core

import com.dorrarex.petka.domain.models.PetGender
import com.dorrarex.petka.domain.models.PetKind
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property id id of the pet
 * @property kind kind of pet e.g cat or dog
 * @property customKind custom description of pet's kind e.g others.
 * @property breedId breed ID.
 * @property customBreed breed custom as String .E.g others.
 * @property avatar pet avatar
 * @property name name of the pet
 * @property kTagId id of ktag id.
 * @property additionalImages additional pet images.
 * @property traits pet individual traits.
 * @property awardNotice award notice.
 * @property gender gender of pet
 * @property mark pet mark.
 * @property chip chip number of pet.
 * @property isLost whether the pet is lost
 */
@Serializable
@SerialName("com.dorrarex.petka.domain.models.CreatedPetData")
data class CreatedPetData(
    val id: String,
    val kind: PetKind? = null,
    val customKind: String? = null,
    val breedId: Int = 0,
    val customBreed: String? = null,
    val avatar: ResourceSource? = null,
    val name: String,
    val kTagId: Long? = null,
    val additionalImages: List<String> = listOf(),
    val traits: String? = null,
    val awardNotice: String? = null,
    val gender: PetGender? = null,
    val mark: String? = null,
    val chip: String? = null,
    val isLost: Boolean = false
)
