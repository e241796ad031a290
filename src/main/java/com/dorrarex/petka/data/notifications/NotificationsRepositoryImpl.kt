/*
 * Posts the app's system notifications. Constructing the class registers five notification
 * channels. showNotificationPrompt posts one high-priority message under a fixed id and removes it
 * a second later. showPetNotification maps a NotificationType to a channel and a per-type id, and
 * attaches an intent that opens MainActivity. It replaces any earlier notification with the same
 * tag and id, then reports whether the system is showing it. Every system call goes through a
 * nullable manager, so nothing happens if the service is unavailable.
 */
package com.dorrarex.petka.data.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import app.core.NotificationBuilder
import app.core.NotificationsRepository
import com.dorrarex.petka.MainActivity
import com.dorrarex.petka.R
import com.dorrarex.petka.domain.models.NotificationType
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * applicationScope runs the delayed cancel of the prompt, so that cancel outlives the caller.
 */
internal class NotificationsRepositoryImpl(
    internal val applicationContext: Context,
    private val applicationScope: CoroutineScope
) : NotificationsRepository {

    /**
     * The getter fetches the service on every access rather than caching it, and each use
     * tolerates null.
     */
    internal val notificationManager: NotificationManager?
        get() = applicationContext.getSystemService(NotificationManager::class.java)

    /**
     * Channel ids are the companion constants, and builders must use these same ids, because on
     * Android 8+ a notification posted to an unregistered channel is not shown.
     */
    init {
        notificationManager?.createNotificationChannel(
            NotificationChannel(
                NOTIFICATION_CHANNEL_HIGH_PRIORITY_ID,
                applicationContext.resources.getString(R.string.notification_channel_high_priority),
                NotificationManager.IMPORTANCE_HIGH
            )
        )

        // This channel is silent: no sound, lights, vibration or badge.
        notificationManager?.createNotificationChannel(
            NotificationChannel(
                NOTIFICATION_CHANNEL_SCANNING_ID,
                applicationContext.resources.getString(R.string.notification_channel_scanning),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                setSound(null, null)
                enableLights(false)
                enableVibration(false)
                setShowBadge(false)
            }
        )

        notificationManager?.createNotificationChannel(
            NotificationChannel(
                NOTIFICATION_CHANNEL_DEFAULT_ID,
                applicationContext.resources.getString(R.string.notification_channel_default),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )

        notificationManager?.createNotificationChannel(
            NotificationChannel(
                NOTIFICATION_CHANNEL_OWNER_ID,
                applicationContext.resources.getString(R.string.notification_channel_owner),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )

        notificationManager?.createNotificationChannel(
            NotificationChannel(
                NOTIFICATION_CHANNEL_VOLUNTEER_ID,
                applicationContext.resources.getString(R.string.notification_channel_volunteer),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
    }

    /**
     * additionalMessageRes is optional; when it is null, contentText is null.
     */
    override fun showNotificationPrompt(
        messageRes: Int,
        additionalMessageRes: Int?
    ) {
        val message = applicationContext.resources.getString(messageRes)
        val additionalMessage = additionalMessageRes?.let { applicationContext.resources.getString(it) }
        val notification = NotificationBuilder(applicationContext, NOTIFICATION_CHANNEL_HIGH_PRIORITY_ID)
            .apply {
                baseNotification.icon = R.drawable.ic_notification
                contentTitle = NotificationBuilder.limitCharSequenceLength(message)
                contentText = NotificationBuilder.limitCharSequenceLength(additionalMessage)
                setColor(Color.WHITE)
                // priority only affects devices before Android 8. On later versions the channel's
                // IMPORTANCE_HIGH decides.
                priority = Notification.PRIORITY_HIGH
                setFlag(Notification.FLAG_AUTO_CANCEL, true)
            }
            .build()

        // There is no tag and the id is always 2, so a new prompt replaces the one on screen.
        notificationManager?.notify(NOTIFICATION_ID, notification)

        // The cancel targets id 2 blindly. A prompt posted within a second of an earlier one is
        // removed by the earlier prompt's pending cancel.
        applicationScope.launch {
            delay(1000)
            notificationManager?.cancel(NOTIFICATION_ID)
        }
    }

    /**
     * Returns false without posting when the type has no notification id.
     */
    override suspend fun showPetNotification(
        title: String?,
        messageRes: Int,
        notificationId: String,
        petId: Long,
        notificationType: NotificationType,
        userId: String?,
        kTagMacAddress: String?
    ): Boolean {
        // LOST_PET_FOUND and USER_LOST_PET_FOUND map to null and return false here.
        val ownerNotificationTypeId = getNotificationId(notificationType) ?: return false
        Objects.toString(notificationType)

        // For example, TAG_BATTERY_LOW goes to channel "2" (default) with id 5, and
        // LOST_PET_SPOTTED goes to channel "5" (volunteer) with id 9.
        val notificationChannelId = when (notificationType) {
            NotificationType.TAG_CONNECTED, NotificationType.TAG_DISCONNECTED ->
                NOTIFICATION_CHANNEL_OWNER_ID
            NotificationType.LOST_PET_SPOTTED ->
                NOTIFICATION_CHANNEL_VOLUNTEER_ID
            NotificationType.TAG_BATTERY_LOW, NotificationType.USER_LOST_PET_SPOTTED ->
                NOTIFICATION_CHANNEL_DEFAULT_ID
            NotificationType.LOST_PET_FOUND, NotificationType.USER_LOST_PET_FOUND ->
                return false
        }

        val message = applicationContext.resources.getString(messageRes)
        // This value is the PendingIntent request code. Intents that differ only in extras would
        // otherwise share one PendingIntent, and FLAG_UPDATE_CURRENT would overwrite the extras of
        // older notifications. The millisecond time truncated to Int gives each post its own code,
        // except for two posts in the same millisecond.
        val singleId = System.currentTimeMillis().toInt()

        // An explicit mutability flag is required on Android 12+. UPDATE_CURRENT refreshes extras
        // when a request code repeats.
        val pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

        // The receiving activity must read these exact keys. Note that petId goes under
        // K_TAG_ID_KEY and userId goes under PET_ID_KEY.
        val intent = Intent(applicationContext, MainActivity::class.java).apply {
            putExtra("NOTIFICATION_ID_KEY", notificationId)
            putExtra("K_TAG_ID_KEY", petId)
            putExtra("PET_ID_KEY", userId)
            putExtra("NOTIFICATION_TYPE_KEY", notificationType.value)
            putExtra("K_TAG_MAC_ADDRESS_KEY", kTagMacAddress)
        }
        val resultPendingIntent =
            PendingIntent.getActivity(applicationContext, singleId, intent, pendingIntentFlags)

        val notification = NotificationBuilder(applicationContext, notificationChannelId)
            .apply {
                baseNotification.icon = R.drawable.ic_notification
                contentTitle = NotificationBuilder.limitCharSequenceLength(title)
                contentText = NotificationBuilder.limitCharSequenceLength(message)
                setColor(Color.WHITE)
                // On Android 8+ the channel's importance overrides this low priority.
                priority = Notification.PRIORITY_LOW
                setFlag(Notification.FLAG_AUTO_CANCEL, true)
                contentIntent = resultPendingIntent
            }
            .build()

        // The tag is userId, or petId as a string when userId is null. For example, with petId 42
        // and no user, TAG_CONNECTED posts tag "42" with id 7 and replaces any earlier one.
        // TAG_DISCONNECTED uses id 8 under the same tag and appears alongside it.
        notificationManager?.cancel(userId ?: petId.toString(), ownerNotificationTypeId)
        notificationManager?.notify(
            userId ?: petId.toString(),
            ownerNotificationTypeId,
            notification
        )
        // Reports whether the posted notification is actually shown
        delay(100)
        // The 100 ms pause gives the system time to list the post. The result is false if the
        // manager is null or if the notification is absent, for example when notifications are
        // blocked.
        return notificationManager?.activeNotifications?.any {
            it.id == ownerNotificationTypeId && it.tag == (userId ?: petId.toString())
        } ?: false
    }

    /**
     * Each type that posts has its own id, so different types under the same tag do not replace
     * one another.
     */
    internal fun getNotificationId(notificationType: NotificationType): Int? {
        return when (notificationType) {
            NotificationType.TAG_DISCONNECTED -> OWNER_NOTIFICATION_ID_DISCONNECTED_TAG
            NotificationType.TAG_CONNECTED -> OWNER_NOTIFICATION_ID_CONNECTED_TAG
            NotificationType.TAG_BATTERY_LOW -> OWNER_NOTIFICATION_ID_LOW_BATTERY
            NotificationType.LOST_PET_SPOTTED -> VOLUNTEER_NOTIFICATION_ID_PET_SPOTTED
            NotificationType.LOST_PET_FOUND,
            NotificationType.USER_LOST_PET_FOUND -> null
            NotificationType.USER_LOST_PET_SPOTTED -> USER_LOST_PET_NOTIFICATION_ID_PET_SPOTTED
        }
    }

    private companion object {
        const val NOTIFICATION_CHANNEL_HIGH_PRIORITY_ID = "1"
        const val NOTIFICATION_CHANNEL_DEFAULT_ID = "2"
        const val NOTIFICATION_CHANNEL_SCANNING_ID = "3"
        const val NOTIFICATION_CHANNEL_OWNER_ID = "4"
        const val NOTIFICATION_CHANNEL_VOLUNTEER_ID = "5"

        /**
         * The prompt's id differs from the per-type ids 5 to 9, and it is posted without a tag.
         */
        const val NOTIFICATION_ID = 2

        //Owner notifications
        const val OWNER_NOTIFICATION_ID_CONNECTED_TAG = 7
        const val OWNER_NOTIFICATION_ID_DISCONNECTED_TAG = 8
        const val OWNER_NOTIFICATION_ID_LOW_BATTERY = 5

        //Volunteer notifications
        const val VOLUNTEER_NOTIFICATION_ID_PET_SPOTTED = 9

        //User lost pet notifications
        const val USER_LOST_PET_NOTIFICATION_ID_PET_SPOTTED = 6
    }
}
