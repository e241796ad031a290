package app.core

/**
 * A notification about someone else's lost pet, tied to the tag by its MAC address.
 */
data class LostPetNotificationEntity(
    val id: Long,
    val commonFields: NotificationMetadata,
    val ktagMacAddress: String,
) : NotificationRecord
