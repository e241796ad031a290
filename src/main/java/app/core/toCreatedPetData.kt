package app.core

import com.dorrarex.petka.domain.models.PetGender
import com.dorrarex.petka.domain.models.PetKind

/**
 * A stored pet as the domain shows it; its photos are served under [baseUrl].
 */
fun PetEntity.toCreatedPetData(baseUrl: String): CreatedPetData =
    CreatedPetData(
        id = id,
        kind = PetKind.entries.find { it.value == kindId },
        customKind = customKind,
        breedId = breedId,
        customBreed = customBreed,
        avatar = avatarId?.let { PetAvatarUrl(imageBaseUrl = baseUrl, path = it) },
        name = nick,
        kTagId = kTagId,
        additionalImages = photoIds.orEmpty().map {
            AdditionalPhotoItem(imageBaseUrl = baseUrl, path = it.toString(), isRemoved = false)
        },
        traits = traits,
        awardNotice = awardNotice,
        gender = PetGender.entries.find { it.value == gender },
        mark = mark,
        chip = chip,
        isLost = lost,
    )

/**
 * A pet as the pets table keeps it: only the photos already on the server are kept.
 */
fun CreatedPetData.toPetEntity(): PetEntity =
    PetEntity(
        id = id,
        kTagId = kTagId,
        kindId = kind?.value,
        customKind = customKind,
        breedId = breedId,
        customBreed = customBreed,
        nick = name,
        traits = traits,
        awardNotice = awardNotice,
        avatarId = (avatar as? PetAvatarUrl)?.path,
        photoIds = additionalImages.filterIsInstance<AdditionalPhotoItem>()
            .filterNot { it.isRemoved }
            .mapNotNull { it.path.toIntOrNull() },
        gender = gender?.value,
        mark = mark,
        chip = chip,
        lost = isLost,
    )
