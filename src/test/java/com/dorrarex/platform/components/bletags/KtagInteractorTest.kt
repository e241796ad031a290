/*
 * Exercises KtagInteractorImpl against a KtagStandInDevice installed into the Robolectric context.
 * Each test builds a fresh TestTag, installs its device and creates an interactor from the shared
 * test configuration and the local detection object. The tests drive the interactor through
 * connectToTag, perform and the tracked-connection API. They read results back from the device's
 * log, its playingSound value and the interactor's flows. setUp runs before each test, so
 * Bluetooth is enabled and the permissions are granted before any connection attempt.
 */
package com.dorrarex.platform.components.bletags

import android.app.Application
import app.core.KTagsDetectionInteractor
import app.core.connectToTag
import com.dorrarex.platform.components.bletags.ktag.data.KtagSound
import com.dorrarex.platform.components.bletags.ktag.domain.KtagInteractorImpl
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Connect, authenticate, sound and button of a tag, through KtagInteractorImpl and the stand-in tag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KtagInteractorTest {
    /**
     * Detection interactor that reports Bluetooth as on and appends each set of addresses passed
     * to trackConnectedKtags to reported; these tests never emit on detectionsFlow.
     */
    private val detection = object : KTagsDetectionInteractor {
        override val bluetoothEnabledState = MutableStateFlow(true)
        override val detectionsFlow = kotlinx.coroutines.flow.MutableSharedFlow<app.core.ScanResultCandidate>()
        val reported = mutableListOf<Set<String>>()
        override fun stopKtagDetection() {}
        override suspend fun trackConnectedKtags(addresses: Set<String>) { reported += addresses }
    }

    @Before
    fun setUp() = KtagTestEnvironment.bluetoothOn()

    @Test
    fun beepsPlaysAndStopsTheSoundOfAnAuthenticatedTag() = runBlocking {
        val tag = TestTag()
        val device = tag.device().install(KtagTestEnvironment.context)
        val interactor = KtagInteractorImpl(KtagTestEnvironment.ktagConfiguration(), detection)

        // connectToTag returns whether the action ran. The device log must then hold both the
        // successful authentication and a sound entry, so the PairSuccess sound reached the device
        // only after auth.
        val beeped = interactor.connectToTag(tag.address, tag.key, tag.suffix, 30_000L) { it.playSound(KtagSound.PairSuccess) }
        assertTrue(beeped)
        assertTrue(device.log.toString(), device.log.containsAll(listOf("auth ok", "sound 8")))

        // perform is called with id 1 and the same credentials. playContinuousSound must leave the
        // device playing SearchingContinuous's code; playSound(null) then turns sound off, seen as
        // playingSound 0 and a "sound off" log entry.
        interactor.perform(1, tag.address, tag.key, tag.suffix, 30_000L, false) { it.playContinuousSound() }
        assertEquals(KtagSound.SearchingContinuous.code, device.playingSound)
        interactor.perform(1, tag.address, tag.key, tag.suffix, 30_000L, false) { it.playSound(null) }
        assertEquals(0, device.playingSound)
        assertTrue(device.log.contains("sound off"))
    }

    @Test
    fun aTagWithAnotherKeyIsRefused() = runBlocking {
        val tag = TestTag()
        val device = tag.device().install(KtagTestEnvironment.context)
        val interactor = KtagInteractorImpl(KtagTestEnvironment.ktagConfiguration(), detection)

        // Sixteen bytes of 1 differ from TestTag's default key, so authentication must fail:
        // connectToTag returns false, the device logs the refusal and no sound starts.
        val wrongKey = ByteArray(16) { 1 }
        assertFalse(interactor.connectToTag(tag.address, wrongKey, tag.suffix, 10_000L) { it.playSound(KtagSound.PairSuccess) })
        assertTrue(device.log.toString(), device.log.contains("auth refused"))
        assertEquals(0, device.playingSound)
    }

    @Test
    fun aDoubleClickOfATrackedTagIsACall() = runBlocking {
        val tag = TestTag()
        val device = tag.device().install(KtagTestEnvironment.context)
        val interactor = KtagInteractorImpl(KtagTestEnvironment.ktagConfiguration(), detection)

        // The collector starts before the tag is tracked, so the first call event cannot be
        // emitted unobserved; the 60-second timeout fails the test if no call arrives.
        val call = async { withTimeout(60_000L) { interactor.observeKtagCalls().first() } }
        interactor.setTrackedConnections(listOf(tag))
        // Under a loaded machine the first connect can time out; the app reconnects the same way.
        val connection = interactor.getOrCreateConnection(tag.address, tag.key, tag.suffix)
        runCatching { connection.auth() }.onFailure { connection.auth() }
        // Waits until the tag's address is in the connected set before pressing, so the button
        // presses reach an authenticated connection.
        withTimeout(45_000L) { interactor.observeConnectedKtagMacs().first { tag.address in it } }

        // Two presses in a row must come out as one call, paired with the tag's address and
        // holding two clicks.
        device.pressButton(1)
        device.pressButton(2)
        val (address, clicks) = call.await()
        assertEquals(tag.address, address)
        assertEquals(2, clicks.size)
    }

    @Test
    fun theEndOfATrackedTagsContinuousSoundIsReported() = runBlocking {
        val tag = TestTag()
        val device = tag.device().install(KtagTestEnvironment.context)
        val interactor = KtagInteractorImpl(KtagTestEnvironment.ktagConfiguration(), detection)
        interactor.setTrackedConnections(listOf(tag))

        // Subscribed before the sound starts, so the stop event cannot be emitted before
        // collection begins; 20 seconds is the limit for it.
        val stopped = async { withTimeout(20_000L) { interactor.observeContinuousSoundPlayingStoppedEvent(tag.address).first() } }
        interactor.perform(1, tag.address, tag.key, tag.suffix, 30_000L, false) { it.playContinuousSound() }
        assertEquals(KtagSound.SearchingContinuous.code, device.playingSound)
        // Ending the sound on the device side must produce the stop event, and the tag must still
        // be in the connected set afterwards.
        device.soundRanOut()
        stopped.await()
        assertTrue(interactor.observeConnectedKtagMacs().first().contains(tag.address))
    }
}
