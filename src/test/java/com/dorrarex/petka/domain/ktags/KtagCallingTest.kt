package com.dorrarex.petka.domain.ktags

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Looper
import app.core.KtagCreateSuccess
import app.core.PetSaveSuccess
import app.core.UncreatedPetData
import com.dorrarex.petka.di.PetkaComponentHolder
import com.dorrarex.petka.domain.models.PetKind
import com.dorrarex.petka.presentation.ScreensTestApp
import com.dorrarex.platform.components.bletags.KtagTestEnvironment
import com.dorrarex.platform.components.bletags.TestTag
import com.dorrarex.platform.components.bletags.ktag.domain.KtagInteractorImpl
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standins.ktag.KtagStandInDevice

/**
 * A tag calls the phone: its button pressed twice, the app's calling interactor (from the app's
 * component) finds the tag and its pet, rings and, with the app in the background, shows the
 * calling notification; dismissing the notification (NotificationDeleteReceiver) ends the call:
 * the ringtone stops and the notification goes.
 */
@RunWith(RobolectricTestRunner::class)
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

        val component = PetkaComponentHolder.requireComponent()
        val calling = component.ktagsCallingInteractor() as KtagsCallingInteractorImpl
        calling.startKtagsCallsObserving()
        // The tag tracked and connected, as the connections manager does for the user's tags.
        val tags = calling.ktagInteractor as KtagInteractorImpl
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

        // The user dismisses the notification.
        notification.deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        withTimeout(10_000L) { calling.callingStateFlow.first { it == null } }
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(notifications).getNotification(4) != null && System.currentTimeMillis() < end) Thread.sleep(100)
        assertNull(shadowOf(notifications).getNotification(4))
        assertNull(synchronized(calling) { calling.ringtonePlayer })
    }
}
