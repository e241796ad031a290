/*
 * Maps between the server's pet payloads and Pet2. toPet builds a CreatedPetData from a
 * PetResponse, and toSavingRequest turns any Pet2 back into a request body. Each side fills
 * missing values its own way, so breed 0 and a null breed map onto each other.
 */
package app.core

import com.dorrarex.petka.domain.models.PetGender
import com.dorrarex.petka.domain.models.PetKind

/**
 * Converts pets between the pets API's payloads and the domain. Photo ids are paths under the
 * API's base address.
 */
object PetConverters {
    /**
     * An unknown kind or gender value becomes null instead of failing, a missing breed becomes 0
     * and a missing lost flag becomes false. For example, a kindId that matches no PetKind value
     * gives kind null.
     */
    fun toPet(response: PetResponse, networkConfig: NetworkConfig): CreatedPetData =
        CreatedPetData(
            id = response.id,
            kind = PetKind.entries.find { it.value == response.kindId },
            customKind = response.customKind,
            breedId = response.breedId ?: 0,
            customBreed = response.customBreed,
            avatar = response.avatarId?.let { PetAvatarUrl(imageBaseUrl = networkConfig.baseUrl, path = it) },
            name = response.nick,
            kTagId = response.kTagId,
            additionalImages = response.photoIds.orEmpty().map {
                AdditionalPhotoItem(imageBaseUrl = networkConfig.baseUrl, path = it, isRemoved = false)
            },
            traits = response.traits,
            awardNotice = response.awardNotice,
            gender = PetGender.entries.find { it.value == response.gender },
            mark = response.mark,
            chip = response.chip,
            isLost = response.lost ?: false,
        )

    /**
     * Breed 0 is sent as null, undoing toPet's default, so a pet without a breed round-trips as no
     * breed. The id, avatar, photos, tag and lost flag are not part of this request.
     */
    fun toSavingRequest(pet: Pet2): PetSavingRequest =
        PetSavingRequest(
            kindId = pet.kind?.value,
            customKind = pet.customKind,
            breedId = pet.breedId.takeIf { it != 0 },
            customBreed = pet.customBreed,
            nick = pet.name,
            traits = pet.traits,
            awardNotice = pet.awardNotice,
            gender = pet.gender?.value,
            mark = pet.mark,
            chip = pet.chip,
        )
}
