/*
 * Two posting calls: a prompt built from one string resource plus an optional second one, and a
 * suspending pet notification that reports a Boolean outcome.
 */
package app.core

import com.dorrarex.petka.domain.models.NotificationType

/**
 * Posts the app's system notifications on their channels.
 */
interface NotificationsRepository {
    fun showNotificationPrompt(messageRes: Int, additionalMessageRes: Int?)

    suspend fun showPetNotification(
        title: String?,
        messageRes: Int,
        notificationId: String,
        petId: Long,
        notificationType: NotificationType,
        userId: String?,
        kTagMacAddress: String?,
    ): Boolean
}
