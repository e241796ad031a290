package com.dorrarex.petka.domain.ktags

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import app.core.CreatedPetData
import app.core.KtagCreateSuccess
import app.core.PetSaveSuccess
import app.core.UncreatedPetData
import app.core.AnalyticsApi
import com.dorrarex.petka.data.notifications.NotificationsRepositoryImpl
import com.dorrarex.petka.domain.analytics.ktag_calling.KtagsCallingAnalyticsInteractorImpl
import com.dorrarex.petka.domain.notifications.NotificationDeleteReceiver
import com.dorrarex.petka.domain.notifications.NotificationsInteractorImpl
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.domain.models.PetKind
import com.dorrarex.petka.presentation.ScreensTestApp
import com.dorrarex.platform.components.bletags.KtagTestEnvironment
import com.dorrarex.platform.components.bletags.TestTag
import com.dorrarex.platform.components.bletags.ktag.domain.KtagInteractorImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standins.ktag.KtagStandInDevice

/**
 * A tag calls the phone: its button pressed twice, the calling interactor (joined as the app's
 * component joins it, DomainFactory kind 2) finds the tag and its pet, rings and, with the app in
 * the background, shows the calling notification, whose dismissal goes to NotificationDeleteReceiver;
 * ending the call (what that receiver and MainActivity.onPause do) stops the ringtone and removes
 * the notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KtagCallingTest {
    @Test
    fun aTagsButtonCallsThePhoneUntilTheNotificationIsDismissed() = runBlocking {
        val data = ScreensTestApp()
        KtagTestEnvironment.bluetoothOn()
        val context = KtagTestEnvironment.context
        val ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, ringtone), ShadowMediaPlayer.MediaInfo(60_000, 0))
        // The app is in the background.
        shadowOf(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(emptyList())

        // The user's tag, registered and bound to the pet Rex.
        val heard = TestTag(tag = "C0:FF:EE:00:55:66")
        val ktag = (data.ktagsRepository.createKtag(heard.tag, heard.adHash) as KtagCreateSuccess).ktag
        val pet = (data.pets.createOrUpdatePet(UncreatedPetData(name = "Rex", kind = PetKind.Cat)) as PetSaveSuccess).pet
        data.petsRepository.connectKtagToPet(pet, ktag, false)
        val device = KtagStandInDevice(ktag.mac, ktag.key, ktag.suffix, heard.adHash).install(context)

        val configuration = KtagTestEnvironment.ktagConfiguration()
        val tags = KtagInteractorImpl(configuration, KtagTestEnvironment.detectionInteractor(configuration))
        val analytics = KtagsCallingAnalyticsInteractorImpl(unused<AnalyticsApi>())
        val notificationsInteractor = NotificationsInteractorImpl(context, NotificationsRepositoryImpl(context, data.scope), analytics, unused())
        val calling = KtagsCallingInteractorImpl(data.scope, tags, context, KtagsInfoInteractorImpl(data.ktagsRepository, tags), data.pets, notificationsInteractor, analytics)
        // As the app's initialization does.
        calling.startKtagsCallsObserving()
        // The tag tracked and connected, as the connections manager does for the user's tags.
        tags.setTrackedConnections(listOf(ktag))
        tags.getOrCreateConnection(ktag.mac, ktag.key, ktag.suffix).auth()
        withTimeout(45_000L) { tags.observeConnectedKtagMacs().first { ktag.mac in it } }

        device.pressButton(1)
        device.pressButton(2)
        assertEquals("Rex", withTimeout(30_000L) { calling.callingStateFlow.first { it != null } }!!.name)
        val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(notifications).getNotification(4) == null && System.currentTimeMillis() < deadline) Thread.sleep(100)
        val notification = shadowOf(notifications).getNotification(4)
        assertEquals("Rex", shadowOf(notification).contentTitle)
        assertTrue(synchronized(calling) { calling.ringtonePlayer?.isPlaying == true })

        // Dismissing it goes to NotificationDeleteReceiver, which ends the call.
        val dismissal = shadowOf(notification.deleteIntent).savedIntent
        assertEquals(NotificationDeleteReceiver::class.java.name, dismissal.component!!.className)
        assertEquals("KTAG_CALLING_NOTIFICATION_DELETE", dismissal.action)
        calling.endKtagCalling()
        withTimeout(10_000L) { calling.callingStateFlow.first { it == null } }
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(notifications).getNotification(4) != null && System.currentTimeMillis() < end) Thread.sleep(100)
        assertNull(shadowOf(notifications).getNotification(4))
        assertNull(synchronized(calling) { calling.ringtonePlayer })
    }

    @Test
    fun aPhoneWithoutAPlayableRingtoneStillShowsTheCall() = runBlocking {
        // No media for the default ringtone: the phone cannot play it. The app is in the background.
        val context = KtagTestEnvironment.context
        shadowOf(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(emptyList())
        val scope = CoroutineScope(Dispatchers.IO)
        val analytics = KtagsCallingAnalyticsInteractorImpl(unused<AnalyticsApi>())
        val notificationsInteractor = NotificationsInteractorImpl(context, NotificationsRepositoryImpl(context, scope), analytics, unused())
        val calling = KtagsCallingInteractorImpl(scope, unused(), context, unused(), unused(), notificationsInteractor, analytics)

        // Rex's tag calls: the calling state's collector (startKtagsCallsObserving's second one) gets the pet.
        KtagCallingAlertCollector(calling, 1).emit(CreatedPetData("pet-1", "Rex"))

        val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("Rex", shadowOf(shadowOf(notifications).getNotification(4)).contentTitle)
        assertNull(synchronized(calling) { calling.ringtonePlayer })
    }
}
