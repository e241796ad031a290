/*
 * Turns app-level notification requests into system notifications through the notifications
 * repository. It downcasts the repository to NotificationsRepositoryImpl to reach its notification
 * manager, context and id lookup, so a different implementation fails at the cast. General
 * messages are built here from string resources. Pet notifications only pick a subtitle resource
 * here and leave building and posting to the repository.
 */
package com.dorrarex.petka.domain.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.res.Resources
import androidx.core.app.NotificationCompat
import com.dorrarex.petka.R
import com.dorrarex.petka.data.notifications.NotificationsRepositoryImpl
import com.dorrarex.petka.domain.models.NotificationType
import app.core.AgreementsAnalyticsInteractor
import app.core.Intents
import app.core.KtagsCallingAnalytics
import app.core.NotificationsInteractor
import app.core.NotificationsRepository

class NotificationsInteractorImpl(
    internal val applicationContext: Context,
    internal val notificationsRepository: NotificationsRepository,
    internal val ktagsCallingAnalyticsInteractor: KtagsCallingAnalytics,
    internal val agreementsAnalyticsInteractor: AgreementsAnalyticsInteractor
) : NotificationsInteractor {

    /**
     * The id comes from the repository for the given type, so a type without an id is silently
     * ignored. Example: key 42 with a null tag cancels tag "42" under that type's id.
     */
    override fun cancelNotification(notificationKey: Long, notificationType: NotificationType, notificationTag: String?) {
        val repository = notificationsRepository as NotificationsRepositoryImpl
        val notificationId = repository.getNotificationId(notificationType)
        if (notificationId != null) {
            val manager: NotificationManager? = repository.notificationManager
            // The tag falls back to the notification key when none is given
            manager?.cancel(notificationTag ?: notificationKey.toString(), notificationId)
        }
    }

    override fun showNotification(titleId: Int, bodyId: Int) {
        val repository = notificationsRepository as NotificationsRepositoryImpl
        val context = repository.applicationContext
        // With request code 0 and FLAG_UPDATE_CURRENT, repeated calls with the same intent update
        // one PendingIntent instead of creating new ones.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            Intents.mainActivityIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val title = context.resources.getString(titleId)
        val resources: Resources = context.resources
        val body = resources.getString(bodyId)
        // Posted on channel "2" with notification id 3
        val notification: Notification = NotificationCompat.Builder(context, "2")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // The id is fixed and no tag is passed, so each call replaces the previous notification of
        // this kind instead of stacking. A null manager skips posting.
        val manager: NotificationManager? = repository.notificationManager
        manager?.notify(3, notification)
    }

    override suspend fun showPetNotification(
        token: String?,
        macId: String,
        lostPetId: Long,
        notificationType: NotificationType,
        petKind: String?,
        ownerNickname: String?
    ): Boolean {
        // Both found-pet types return false at once without touching the repository; every other
        // type maps to its subtitle string. The when is exhaustive, so a new NotificationType
        // value needs a branch here.
        val subtitleRes = when (notificationType) {
            NotificationType.LOST_PET_FOUND -> return false
            NotificationType.LOST_PET_SPOTTED -> R.string.notification_push_lost_pet_spotted
            NotificationType.TAG_CONNECTED -> R.string.notification_push_tag_connected
            NotificationType.TAG_DISCONNECTED -> R.string.notification_push_tag_disconnected
            NotificationType.TAG_BATTERY_LOW -> R.string.notification_push_tag_battery_low
            NotificationType.USER_LOST_PET_SPOTTED -> R.string.notification_push_user_lost_pet_spotted
            NotificationType.USER_LOST_PET_FOUND -> return false
        }
        return (notificationsRepository as NotificationsRepositoryImpl).showPetNotification(
            token,
            subtitleRes,
            macId,
            lostPetId,
            notificationType,
            petKind,
            ownerNickname
        )
    }
}
