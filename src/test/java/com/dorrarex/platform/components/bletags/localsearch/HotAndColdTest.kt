/*
 * Drives the hot-and-cold search end to end. A KtagStandInDevice advertises at chosen RSSI values,
 * and KtagInteractorImpl and RssiObserverImpl feed them to the component that
 * LocalSearchFactoryImpl creates. The test then reads HncViewModel's trend flow and states. The
 * lifecycle must be resumed before the view model is taken from the instance keeper. idleFor runs
 * the main looper between advertisements so main-thread work keeps pace with them. A
 * LocalSearchAnalyticsInteractorImpl over a recording AnalyticsApi fills events, and destroying
 * the lifecycle adds the final event.
 */
package com.dorrarex.platform.components.bletags.localsearch

import android.app.Application
import android.os.Looper
import app.core.Ktag
import android.os.Bundle
import app.core.AnalyticsApi
import app.core.AnalyticsEvent
import app.core.ContextProvider
import app.core.DateProvider
import app.core.LocalSearchConfiguration
import app.core.FindNearbyMode
import app.core.HncComponentParams
import app.core.LocalSearchFactoryImpl
import app.core.ParamsFactoryImpl
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import kotlin.reflect.typeOf
import app.core.OwnerTag
import app.core.PermissionsInteractor
import app.core.PermissionsRepository
import app.core.TagRepository
import com.dorrarex.platform.components.bletags.KtagTestEnvironment
import com.dorrarex.platform.components.bletags.TestTag
import com.dorrarex.platform.components.bletags.ktag.domain.KtagInteractorImpl
import com.dorrarex.platform.components.bletags.localsearch.impl.domain.RssiObserverImpl
import com.dorrarex.platform.components.bletags.localsearch.impl.presentation.HncViewModel
import com.dorrarex.petka.domain.analytics.local_search.LocalSearchAnalyticsInteractorImpl
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Hot and cold: the search screen's component (from the local search's factory) follows the Kalman-smoothed
 * RSSI of the stand-in tag's advertisements, seen by the Nordic scanner: colder as the owner walks away,
 * warmer as they come back, and tells when the tag is close.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HotAndColdTest {
    /**
     * Every permission and service flow reports true; reading permissionsRepository throws, so any
     * code path that uses it fails the test.
     */
    private val permissions = object : PermissionsInteractor {
        override val permissionsRepository: PermissionsRepository get() = error("the hot-and-cold search reads no repository")
        override val cameraPermissionFlow = MutableStateFlow(true)
        override val notificationPermissionFlow = MutableStateFlow(true)
        override val backgroundWorkFlow = MutableStateFlow(true)
        override val fineLocationPermissionFlow = MutableStateFlow(true)
        override val backgroundLocationPermissionFlow = MutableStateFlow(true)
        override val batteryOptimizationFlow = MutableStateFlow(true)
        override val huaweiBackgroundWorkFlow = MutableStateFlow(true)
        override val storagePermissionFlow = MutableStateFlow(true)
        override val gpsEnabledFlow = MutableStateFlow(true)
        override val networkLocationFlow = MutableStateFlow(true)
        override val locationReadyFlow = MutableStateFlow(true)
        override fun startObservingPermissionsStateForAnalytics() {}
        override val allRequiredPermissionsFlow = MutableStateFlow(true)
        override fun updatePermissionsState() {}
    }
    /** The search's analytics as the app builds them, over an analytics API that keeps each event and its parameters. */
    private val events = mutableListOf<Pair<String, Bundle?>>()
    /**
     * Only applicationContext and trackEvent are overridden; every other member of the two
     * objects, and the whole DateProvider, delegates to unused().
     */
    private val analytics = LocalSearchAnalyticsInteractorImpl(
        object : ContextProvider by unused<ContextProvider>() { override val applicationContext get() = KtagTestEnvironment.context },
        object : AnalyticsApi by unused<AnalyticsApi>() { override fun trackEvent(event: AnalyticsEvent, params: Bundle?) { events += event.getName() to params } },
        unused<DateProvider>(),
    )
    /**
     * Sound toggling can always run, completes at once with true, and the sound state flow stays
     * at disabled.
     */
    private val sound = object : TagRepository {
        override fun canToggleSound(ktag: OwnerTag) = true
        override fun toggleSound(ktag: OwnerTag, source: String) = kotlinx.coroutines.CompletableDeferred(true)
        override fun getSoundDataFlow(macAddress: String) = MutableStateFlow<app.core.SoundData>(app.core.SoundEnabledState(false))
    }

    @Test
    fun theScreenGoesColderAndWarmerAsTheOwnerWalksAwayAndBack() {
        KtagTestEnvironment.bluetoothOn()
        val context = KtagTestEnvironment.context
        val tag = TestTag()
        val device = tag.device().install(context)
        // NoDetection reports Bluetooth off to the interactor and emits no detections.
        val interactor = KtagInteractorImpl(KtagTestEnvironment.ktagConfiguration(), NoDetection)
        val config = LocalSearchConfiguration(context, "hnc")
        // The screen's component, as the graph's factory (the local search's module) builds it for "find nearby".
        val factory = LocalSearchFactoryImpl(
            RssiObserverImpl(interactor, permissions, config), sound, interactor, config, permissions, analytics, ParamsFactoryImpl(),
        )
        val lifecycle = LifecycleRegistry()
        val componentContext = DefaultComponentContext(lifecycle)
        // Built with id 1 and the TestTag's credentials, so the component searches for the same
        // device that advertises below.
        val ktag = Ktag(1L, tag.address, tag.key, tag.suffix)
        factory.createComponent(componentContext, HncComponentParams({}, "Rex", FindNearbyMode(ktag).toHncMode()))
        lifecycle.resume()
        // Fetched after resume from the instance keeper, where the created component stored its
        // HncViewModel.
        val viewModel = componentContext.instanceKeeper.get(typeOf<HncViewModel>()) as HncViewModel
        val samples = mutableListOf<Int?>()
        // UNDISPATCHED runs the collector up to its first suspension at once on this thread, so no
        // trend value is emitted before collection begins.
        val collecting = CoroutineScope(Dispatchers.Main).launch(start = CoroutineStart.UNDISPATCHED) {
            viewModel.rssiTrendFlow.collect { samples += it }
        }
        // Gives the component 300 ms of looper time to start observing before the first
        // advertisement.
        idleFor(300)
        // Three advertisements at -60 must yield at least one non-null sample and mark the tag as
        // close.
        repeat(3) { device.rssi = -60; device.advertise(context); idleFor(50) }
        assertTrue("rssi $samples", samples.filterNotNull().isNotEmpty())
        assertTrue(viewModel.isTagCloseState.value)

        // Walking away: each advertisement is weaker, the screen goes colder.
        for (rssi in -65 downTo -95 step 5) { device.rssi = rssi; device.advertise(context); idleFor(50) }
        assertFalse("colder $samples", viewModel.isRssiIncreasingState.value)

        // Walking back: warmer again, then close.
        for (rssi in -90..-60 step 5) { device.rssi = rssi; device.advertise(context); idleFor(50) }
        assertTrue("warmer $samples", viewModel.isRssiIncreasingState.value)
        // Six advertisements at -40 are sent instead of one, and the last smoothed sample must
        // then be above the top of HncViewModel.RSSI_RANGE.
        repeat(6) { device.rssi = -40; device.advertise(context); idleFor(50) }
        assertTrue("smoothed rssi $samples", samples.filterNotNull().last() > HncViewModel.RSSI_RANGE.last)
        // Up to this point only the awaiting event has been tracked, and its "iam" parameter is
        // "owner".
        assertEquals(listOf("hnc_local_search_awaiting"), events.map { it.first })
        assertEquals("owner", events.single().second!!.getString("iam"))

        // Collection is cancelled before the lifecycle is destroyed; destroying it is what tracks
        // the finished event asserted below.
        collecting.cancel()
        lifecycle.destroy()
        // The tag was found close, so the search ends as a success.
        assertEquals("hnc_local_search_finished", events.last().first)
        assertEquals("success", events.last().second!!.getString("result"))
    }

    /**
     * Runs the main looper in 10 ms steps for the given wall-clock time. Sleeping between idles
     * lets background threads post work for the next idle; idleFor(50), for example, idles about
     * five times.
     */
    private fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private object NoDetection : app.core.KTagsDetectionInteractor {
        override val bluetoothEnabledState = MutableStateFlow(false)
        override val detectionsFlow = kotlinx.coroutines.flow.MutableSharedFlow<app.core.ScanResultCandidate>()
        override fun stopKtagDetection() {}
        override suspend fun trackConnectedKtags(addresses: Set<String>) {}
    }
}
