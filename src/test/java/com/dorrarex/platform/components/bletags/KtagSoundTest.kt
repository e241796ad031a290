package com.dorrarex.platform.components.bletags

import android.app.Application
import com.dorrarex.platform.components.bletags.ktag.data.KtagSound
import com.dorrarex.platform.components.bletags.ktag.domain.KtagInteractorImpl
import com.dorrarex.platform.components.bletags.localsearch.api.data.KtagSoundPlayingOperationState.SOUND_STOPPED
import com.dorrarex.platform.components.bletags.localsearch.api.data.KtagSoundPlayingOperationState.SUCCESS
import com.dorrarex.platform.components.bletags.localsearch.impl.data.KtagSoundPlayingRepositoryImpl
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Play and stop a tag's sound through the sound repository the tags' sound buttons use
 * (KtagSoundPlayingRepositoryImpl over KtagInteractorImpl): it connects to the user's tag, starts
 * the continuous sound, reports the sound's end when the tag stops by itself, and stops it on demand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KtagSoundTest {
    @Test
    fun playsAndStopsATagsSound() = runBlocking {
        KtagTestEnvironment.bluetoothOn()
        val tag = TestTag(tag = "C0:FF:EE:00:77:88")
        val device = tag.device().install(KtagTestEnvironment.context)
        val configuration = KtagTestEnvironment.ktagConfiguration()
        val interactor = KtagInteractorImpl(configuration, KtagTestEnvironment.detectionInteractor(configuration))
        interactor.setTrackedConnections(listOf(tag))
        val repository = KtagSoundPlayingRepositoryImpl(interactor)

        // The first link to a tag can stall (see TagBindingTest): the user presses play again.
        var playing = repository.playSound(tag)
        if (withTimeout(40_000L) { playing.first() } != SUCCESS) playing = repository.playSound(tag).also {
            assertEquals(SUCCESS, withTimeout(40_000L) { it.first() })
        }
        assertEquals(KtagSound.SearchingContinuous.code, device.playingSound)
        // The tag's melody ends by itself: the operation reports it.
        val ended = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(20_000L) { playing.first() } }
        device.soundRanOut()
        assertEquals(SOUND_STOPPED, ended.await())

        val again = repository.playSound(tag)
        assertEquals(SUCCESS, withTimeout(40_000L) { again.first() })
        assertEquals(KtagSound.SearchingContinuous.code, device.playingSound)
        val stopping = repository.stopSound(tag)
        assertEquals(SOUND_STOPPED, withTimeout(40_000L) { stopping.first() })
        assertEquals(0, device.playingSound)
        assertTrue(device.log.toString(), device.log.contains("sound off"))
    }
}
