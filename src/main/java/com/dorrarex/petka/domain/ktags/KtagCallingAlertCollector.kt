/*
 * Drives the alarm for a tag call each time the calling state emits. Any ringtone already playing
 * is stopped and released, and the music-stream volume saved earlier is restored. When a pet is
 * being called, the collector then saves the current volume, raises the music stream to its
 * maximum and loops the default ringtone. If the app is not in the foreground, it also posts
 * notification 4. When the state is null, it cancels that notification instead. The player and the
 * saved volume are fields of the KtagsCallingInteractorImpl passed as branch1, and this collector
 * reads and writes them only while synchronized on that object.
 */
package com.dorrarex.petka.domain.ktags

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Context.AUDIO_SERVICE
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.AudioManager.STREAM_MUSIC
import android.media.MediaPlayer
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.getSystemService
import com.dorrarex.petka.MainActivity
import com.dorrarex.petka.R
import com.dorrarex.petka.data.notifications.NotificationsRepositoryImpl
import com.dorrarex.petka.domain.analytics.ktag_calling.KtagsCallingAnalyticsInteractorImpl as KtagsCallingAnalyticsTracker
import com.dorrarex.petka.domain.notifications.NotificationDeleteReceiver
import com.dorrarex.petka.domain.notifications.NotificationsInteractorImpl
import app.core.CreatedPetData
import app.core.ScanResultCandidate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class KtagCallingAlertCollector(
    private val branch1: Any,
    private val branch0: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(
        value: Any?,
    ) {
        // Only non-zero branch0 values run the alert, and KtagsCallingInteractorImpl constructs
        // this collector with 1.
        when (branch0) {
            // The scan-results branch belongs to another revision of KtagsProximityObserverImpl
            // (per-MAC jobs, startScanObserving(mac)); that revision is in no file.
            0 -> error("KtagsProximityObserverImpl's scan collector: another revision, not in the build")

            else -> {
                // A null value means no call is active, so the code tears down the alarm and
                // cancels the notification.
                val calledPet = value as CreatedPetData?
                val callingInteractor = branch1 as KtagsCallingInteractorImpl
                // The teardown runs before a new alarm starts, so a second pet replaces the
                // looping player rather than adding another one. Restoring the volume first keeps
                // savedVolume at the user's own level. For example, at volume 5 of 15 the first
                // call saves 5 and sets 15. A second call restores 5 and then saves 5 again,
                // rather than saving 15.
                synchronized(callingInteractor) {
                    callingInteractor.ringtonePlayer?.stop()
                    callingInteractor.ringtonePlayer?.release()
                    callingInteractor.ringtonePlayer = null
                    callingInteractor.savedVolume?.let {
                        val audioManager =
                            callingInteractor.applicationContext.getSystemService(AUDIO_SERVICE) as AudioManager
                        // A flags value of 0 changes the volume without showing any volume UI.
                        audioManager.setStreamVolume(STREAM_MUSIC, it, 0)
                    }
                    // Clearing the field means the saved level is restored only once.
                    callingInteractor.savedVolume = null
                }

                val interactorImpl = callingInteractor.notificationsInteractor as NotificationsInteractorImpl
                if (calledPet != null) {
                    synchronized(callingInteractor) {
                        val audioManager = callingInteractor.applicationContext.getSystemService(AUDIO_SERVICE) as AudioManager
                        callingInteractor.savedVolume = audioManager.getStreamVolume(STREAM_MUSIC)
                        // The stream stays at maximum until the next emission restores
                        // savedVolume.
                        audioManager.setStreamVolume(STREAM_MUSIC, audioManager.getStreamMaxVolume(
                            STREAM_MUSIC), 0)
                        val alarmRintone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                        // MediaPlayer.create returns null when the ringtone cannot be prepared. In
                        // that case the safe calls skip playback and ringtonePlayer stays null,
                        // but the volume has already been saved and raised.
                        val player = MediaPlayer.create(callingInteractor.applicationContext, alarmRintone)
                        // The legacy stream type routes playback to the music stream, which is the
                        // stream whose volume was just raised.
                        player?.setAudioAttributes(
                            AudioAttributes.Builder().setLegacyStreamType(STREAM_MUSIC).build()
                        )
                        // Looping keeps the ringtone going until a later emission stops and
                        // releases it.
                        player?.isLooping = true
                        callingInteractor.ringtonePlayer = player
                        player?.start()
                    }

                    // The push notification is shown only while the app is not in the foreground
                    if (!isAppInForeground(interactorImpl.applicationContext)) {
                        (interactorImpl.ktagsCallingAnalyticsInteractor as KtagsCallingAnalyticsTracker).trackPushNotifShown()
                        val notificationsRepository = interactorImpl.notificationsRepository as NotificationsRepositoryImpl
                        val context = notificationsRepository.applicationContext
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent
                        // and refreshes its extras on every call.
                        val contentIntent = PendingIntent.getActivity(
                            context,
                            0,
                            Intent(
                                context,
                                MainActivity::class.java
                            ).apply {
                                // This extra tells MainActivity that the launch came from a
                                // tag-call notification.
                                putExtra("KTAG_CALLING_KEY", true)
                            },
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        // The broadcast fires when the user dismisses the notification, delivering
                        // this action to NotificationDeleteReceiver.
                        val deleteIntent = PendingIntent.getBroadcast(
                            context,
                            0,
                            Intent(
                                context,
                                NotificationDeleteReceiver::class.java
                            ).apply {
                                action = "KTAG_CALLING_NOTIFICATION_DELETE"
                            },
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        // The notification is posted on channel "1", with the called pet's name as
                        // its title.
                        val notification = NotificationCompat.Builder(context, "1")
                            .setSmallIcon(R.drawable.ic_notification_pet)
                            .setContentTitle(calledPet.name)
                            .setContentText(context.resources.getString(R.string.ktag_calling_notification_subtitle))
                            .setDefaults(NotificationCompat.DEFAULT_ALL)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setAutoCancel(true)
                            .setContentIntent(contentIntent)
                            .setDeleteIntent(deleteIntent)
                            .build()
                        // Id 4 is the same id the null-state branch cancels, so a new call
                        // replaces the earlier notification. If notificationManager is null,
                        // nothing is posted.
                        notificationsRepository.notificationManager?.notify(4, notification)
                    }

                } else {
                    (interactorImpl.notificationsRepository as NotificationsRepositoryImpl)
                        .notificationManager?.cancel(4)
                }
            }
        }


    }
}
/**
 * This returns true only when a running process with this app's package name has foreground
 * importance. Any exception returns false, so a failed check counts as background and the
 * notification is shown.
 */
fun isAppInForeground(context: Context): Boolean {
    return try {
        val applicationProcessInfo =
            context.getSystemService<ActivityManager>()?.runningAppProcesses?.firstOrNull {
                it.processName == context.packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        applicationProcessInfo != null
    } catch (t: Throwable) {
        false
    }
}
