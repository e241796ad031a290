/*
 * A notification record that ties an id and shared metadata to one pet through its petId.
 */
package app.core

data class UserPetNotificationEntity(
    val id: Long,
    val commonFields: NotificationMetadata,
    val petId: String,
) : NotificationRecord
