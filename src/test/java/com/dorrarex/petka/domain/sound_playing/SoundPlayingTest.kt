/*
 * Drives the pet card's sound toggle against a tag device installed in the Robolectric Bluetooth
 * environment. A KtagInteractorImpl that tracks that tag feeds the sound repository and the
 * local-search interactor, and SoundPlayingInteractorImpl wraps them with granted permissions and
 * a ktags source that offers one ktag. The test waits for ktag 7's state to read off, then taps
 * until the state reaches SoundTransitionState(false), which it treats as playing. It then checks
 * the device's playing code, the return to off when the melody ends, and a stopping tap. Analytics
 * calls are recorded into a list so that the final play and silent events can be asserted.
 */
package com.dorrarex.petka.domain.sound_playing

import android.app.Application
import app.core.DispatchersProvider
import app.core.Ktag
import app.core.KtagsInfoInteractor
import app.core.LocalSearchAnalytics
import app.core.PermissionRequirementsFactory
import app.core.SoundEnabledState
import app.core.SoundTransitionState
import com.dorrarex.petka.domain.permission_requirements.FeatureRequirementsInteractorImpl
import com.dorrarex.petka.domain.user_attention.UserAttentionInteractorImpl
import com.dorrarex.petka.presentation.ScreensTestApp
import com.dorrarex.platform.components.bletags.KtagTestEnvironment
import com.dorrarex.platform.components.bletags.TestTag
import com.dorrarex.platform.components.bletags.ktag.data.KtagSound
import com.dorrarex.platform.components.bletags.ktag.domain.KtagInteractorImpl
import com.dorrarex.platform.components.bletags.localsearch.impl.data.KtagSoundPlayingRepositoryImpl
import com.dorrarex.platform.components.bletags.localsearch.impl.domain.KtagSoundPlayingInteractorImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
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
 * The sound button of a pet's card (SoundPlayingInteractorImpl over the local search's
 * KtagSoundPlayingInteractorImpl and the sound repository): the first tap makes the user's tag play,
 * the state turns to playing; when the tag's melody ends the state turns back to off; a tap while
 * playing stops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoundPlayingTest {
    /**
     * Analytics events in call order, each stored as its kind followed by the source string. Only
     * the last two are checked at the end.
     */
    private val played = mutableListOf<String>()
    /**
     * The remaining LocalSearchAnalytics members are delegated to ScreensTestApp.unused(). Only
     * the two sound-tracking calls are overridden, and they record into played.
     */
    private val analytics = object : LocalSearchAnalytics by ScreensTestApp.unused() {
        override fun trackMainPlaySound(source: String) { played += "play $source" }
        override fun trackMainPlaySoundSilent(source: String) { played += "silent $source" }
    }

    @Test
    fun theCardsButtonPlaysAndStopsTheTag() = runBlocking {
        KtagTestEnvironment.bluetoothOn()
        val tag = TestTag(tag = "C0:FF:EE:00:55:66")
        val device = tag.device().install(KtagTestEnvironment.context)
        val configuration = KtagTestEnvironment.ktagConfiguration()
        val ktagInteractor = KtagInteractorImpl(configuration, KtagTestEnvironment.detectionInteractor(configuration))
        // The interactor is given this tag to track before any sound call reaches it through the
        // repository.
        ktagInteractor.setTrackedConnections(listOf(tag))
        // Id 7 is the key that every toggle and state lookup below uses. The ktag's mac, key and
        // suffix come from the installed test tag, so the repository addresses that device.
        val ktag = Ktag(7L, tag.tag, tag.key, tag.suffix)
        val permissions = KtagTestEnvironment.permissionsGranted()
        // With a SupervisorJob, one failed child does not cancel the other work that
        // FeatureRequirementsInteractorImpl starts in this scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val sound = SoundPlayingInteractorImpl(
            DispatchersProvider(),
            PermissionRequirementsFactory(permissions),
            FeatureRequirementsInteractorImpl(permissions, scope),
            UserAttentionInteractorImpl(),
            KtagSoundPlayingInteractorImpl(analytics, KtagSoundPlayingRepositoryImpl(ktagInteractor)),
            object : KtagsInfoInteractor by ScreensTestApp.unused() {
                // A MutableStateFlow hands its single value to every collector, so the sound
                // interactor sees ktag 7 as soon as it subscribes.
                override fun observeKtags() = MutableStateFlow(listOf(ktag))
            },
        )
        // Polls every 20 ms until the state of ktag 7 reads off, so the first tap starts from a
        // known state.
        withTimeout(5_000L) { while (sound.observeKtagState(7L).value != SoundEnabledState(false)) Thread.sleep(20) }

        // The first link to a tag can stall (see TagBindingTest): the user taps again.
        val state = sound.observeKtagState(7L)
        // Each tap returns the toggle's Deferred without awaiting it. It then waits for any
        // transition state, and after that for either SoundTransitionState(false) or a fall back
        // to SoundEnabledState(false).
        suspend fun tap() = sound.toggleSound(7L, SoundPlayingSource.MainScreen).also {
            withTimeout(5_000L) { state.first { it is SoundTransitionState } }
            withTimeout(40_000L) { state.first { it == SoundTransitionState(false) || it == SoundEnabledState(false) } }
        }
        var playing = tap()
        // If the first tap fell back to off, a second tap is made. After this, playing holds the
        // Deferred of the tap that reached playing.
        if (state.value != SoundTransitionState(false)) playing = tap()
        // The device records the code of the sound it plays. A tap from the main screen is
        // expected to start the continuous searching sound.
        assertEquals(KtagSound.SearchingContinuous.code, device.playingSound)
        assertTrue(withTimeout(5_000L) { sound.isSoundPlaying.first() })

        // The tag's melody ends by itself: the button turns back to off, and the next tap plays again.
        device.soundRanOut()
        // Once the melody has ended, the Deferred of the playing tap completes with true.
        assertTrue(withTimeout(20_000L) { playing.await() })
        assertEquals(SoundEnabledState(false), state.value)
        // A third tap plays again. Its Deferred stays in playing and is never awaited.
        playing = tap()
        assertEquals(SoundTransitionState(false), state.value)

        // A tap while the tag is playing stops it. This Deferred is awaited directly, and
        // afterwards the device reports code 0 and the state reads off.
        assertTrue(withTimeout(40_000L) { sound.toggleSound(7L, SoundPlayingSource.MainScreen).await() })
        assertEquals(SoundEnabledState(false), state.value)
        assertEquals(0, device.playingSound)
        // The last two entries come from the third tap and from the stop. The string main_screen
        // is the source recorded for SoundPlayingSource.MainScreen.
        assertEquals(listOf("play main_screen", "silent main_screen"), played.takeLast(2))
        // Cancels the third tap's Deferred, which the test never awaits.
        playing.cancel()
    }
}
