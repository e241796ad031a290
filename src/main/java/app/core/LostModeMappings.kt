package app.core

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

// A lost pet's card and its tag's places as the servers give them.

/** The pet, with its photos served from its lost-pet card, and the owner's contacts. */
fun LostTagResponse.toLostPetData(config: LostPetMapperConfig): LostPetData {
    val kTagId = checkNotNull(pet.kTagId) { "A lost pet's card has its tag" }
    return LostPetData(
        petData = PetConverters.toPet(pet, config).copy(
            avatar = pet.avatarId?.let { RemoteLost(baseUrl = config.baseUrl, id = it, kTagId = kTagId) },
            additionalImages = pet.photoIds.orEmpty().map { RemoteLostItem(baseUrl = config.baseUrl, id = it, kTagId = kTagId) },
        ),
        ownerContactInfo = owner?.toOwnerContactInfo(),
    )
}

/** The place, or null when its time cannot be read. */
fun GeoRecord.toLocationData(): GeoData? {
    val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    val time = try {
        format.parse(timestamp())
    } catch (e: ParseException) {
        null
    } ?: return null
    return GeoData(point = GeoPoint(latitude(), longitude(), accuracy()), timestamp = time.time)
}
