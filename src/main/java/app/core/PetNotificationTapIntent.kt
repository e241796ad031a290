/*
 * Main-screen intent for a pet notification tap, identifying notification, tag, pet and type.
 */
package app.core

import com.dorrarex.petka.domain.models.NotificationType

data class PetNotificationTapIntent(
    val notificationId: String,
    val kTagId: Long,
    val petId: String?,
    val notificationType: NotificationType,
    val kTagMacAddress: String?
) : MainScreenIntent
