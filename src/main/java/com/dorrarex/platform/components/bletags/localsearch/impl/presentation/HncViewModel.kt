package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import app.core.LocalSearchAnalyticsInteractor
import app.core.LocalSearchConfiguration
import app.core.LocalSearchLifecycle
import app.core.PermissionsInteractor as LocalSearchTagsSource
import app.core.Owner
import app.core.OwnerTag
import app.core.RssiObserver
import app.core.RssiSample
import app.core.SoundData
import app.core.SearchMode
import app.core.TagRepository
import app.core.Logger2
import app.core.LocalSearchAnalyticsInteractor as LocalSearchAnalyticsTracker
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * HncViewModel is the view model of the local search for a BLE tag: it observes the RSSI
 * of the searched tag, derives the closeness and trend flows from it and vibrates.
 *
 * @property config An instance of [LocalSearchConfiguration] containing the configuration settings.
 * @property searchMode An instance of [SearchMode] that defines the search mode for the BLE operation.
 * @property rssiObserver An instance of [RssiObserver] for monitoring RSSI values from BLE devices.
 * @property ktagSoundPlayingInteractor An instance of [TagRepository] for controlling sound playback on tags.
 *
 */
internal class HncViewModel(
    internal val config: LocalSearchConfiguration,
    private val searchMode: SearchMode,
    private val rssiObserver: RssiObserver,
    internal val ktagSoundPlayingInteractor: TagRepository,
    private val permissionsInteractor: LocalSearchTagsSource,
    internal val localSearchAnalyticsInteractor: LocalSearchAnalyticsInteractor,
) : LocalSearchLifecycle {
    /**
     * A coroutine scope for the current view model.
     * It's cancelled by explicitly calling [onDestroy] method.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** Represents the mode of search that is currently being performed. */
    private val searchModeName = searchMode.name()

    /** Represents the [OwnerTag] associated with the current search mode, if applicable. */
    internal val searchModeTag: OwnerTag?

    /** A [SharedFlow] emitting the current [RssiSample] data from BLE observing. */
    internal val rssiFlow: SharedFlow<RssiSample?>

    /** A [MutableStateFlow] emitting the current [RssiTrend] based on the Rssi changes. */
    internal val trendFlow = MutableStateFlow(RssiTrend.Increase)

    /** Recent Rssi values used for the trend detection. */
    private val rssiHistory = ArrayDeque<Int>()

    /** Emits the Rssi values of the recent samples. */
    internal val rssiTrendFlow: SharedFlow<Int?>

    /** Flow that determines whether the locating tag is close to the user. */
    internal val isTagCloseFlow: SharedFlow<Boolean>

    /** A [StateFlow] emitting the current state of whether the tag is close to the user. */
    internal val isTagCloseState: StateFlow<Boolean>

    /** A [StateFlow] emitting the current state of whether the Rssi is increasing. */
    private val isRssiIncreasingFlow: StateFlow<Boolean>

    private var vibrationScope: CoroutineScope? = null

    /** The screen's names: whether the signal grows (warmer) or fades (colder), the tag's sound, its progress 0..1. */
    internal val isRssiIncreasingState: StateFlow<Boolean> get() = isRssiIncreasingFlow
    internal val ownerState: StateFlow<SoundData> by lazy { ktagSoundPlayingInteractor.getSoundDataFlow(searchModeName) }
    internal val rssiProgressFlow: Flow<Float> by lazy { flow { rssiFlow.collect(RssiProgressMapper { emit(it ?: 0f) }) } }

    /** The owner's ring button: starts or stops the tag's sound. */
    internal fun onOwnerButtonClick() { scope.launch { onRing() } }

    /** While the screen is resumed: vibrates when the tag is found, the signal comes or goes, the trend turns. */
    internal fun startVibratingObserving() {
        vibrationScope?.cancel()
        vibrationScope = CoroutineScope(Dispatchers.Main + SupervisorJob()).apply {
            launch { observeFound() }
            launch { observeTick() }
            launch { observeTrendVibration() }
        }
    }

    internal fun stopVibratingObserving() {
        vibrationScope?.cancel()
        vibrationScope = null
    }

    private var lastVibrateTime = 0L

    private var lastRssiTime = 0L

    /** Flag indicating whether the view has been started. */
    private val isStarted = AtomicBoolean(false)

    /** Set once the tag is first found close (onTagCloseChanged), so the found time is kept. */
    internal val isVibrating = AtomicBoolean(false)

    /**
     * Each flow below is built from the one before it, so this order must be kept. All of them
     * start eagerly in scope with replay 0, so collecting begins at construction and late
     * subscribers get no earlier value.
     */
    init {
        searchModeTag = (searchMode as? Owner)?.ktag
        // Wrapping observe in channelFlow and sharing it means one upstream observation feeds
        // every derived flow.
        rssiFlow = channelFlow {
            rssiObserver.observeRssi(searchModeName).collect { send(it) }
        }.shareIn(scope, SharingStarted.Eagerly, 0)
        rssiTrendFlow = rssiFlow
            .map { it?.rssi }
            .shareIn(scope, SharingStarted.Eagerly, 0)
        // Close means stronger than -55, the top of RSSI_RANGE. For example, -50 is close, while
        // -55 is not. A null sample is never close.
        isTagCloseFlow = rssiTrendFlow
            .map { rssi -> rssi != null && rssi > RSSI_RANGE.last }
            .onEach { lastRssiTime = Date().time }
            .onEach { onTagCloseChanged(it) }
            .shareIn(scope, SharingStarted.Eagerly, 0)
        // This state uses its own bound of -90: -89 gives true and -90 gives false. It holds false
        // before the first sample and for null.
        isTagCloseState = rssiFlow.map {
            if (it != null) it.rssi > -90 else false
        }.stateIn(
            scope,
            SharingStarted.Eagerly, false,
        )

        // True while the trend rises or the tag is close, so a close tag never reports a falling
        // signal. It holds true until both sources have emitted.
        isRssiIncreasingFlow = combine(trendFlow, isTagCloseFlow) { trend, isClose ->
            trend == RssiTrend.Increase || isClose
        }.stateIn(
            scope,
            SharingStarted.Eagerly, true,
        )

        (localSearchAnalyticsInteractor as LocalSearchAnalyticsTracker).trackSearchAwaiting(searchMode)

        startRssiTrendDetection()
    }

    private fun startRssiTrendDetection() {
        scope.launch {
            // Nulls are filtered out, so a missing sample leaves the history as it is. Removing
            // the last value before adding the new one keeps at most one value in the deque. The
            // first sample sets no trend. Equal values count as Increase: -70 then -72 gives
            // Decrease, and -72 then -72 gives Increase.
            rssiTrendFlow.filterNotNull().collect { rssi ->
                val previous = rssiHistory.removeLastOrNull()
                rssiHistory.addLast(rssi)
                if (previous != null) {
                    trendFlow.value = if (rssi >= previous) RssiTrend.Increase else RssiTrend.Decrease
                }
            }
        }
    }

    internal fun vibrate(role: VibrateRole) {
        // Tick vibrations are limited to one per 1000 ms after the last vibration performed. Other
        // roles always vibrate and restart that window.
        if ((Date().time - lastVibrateTime < 1000L) && role == VibrateRole.Tick) {
            Logger2.info("[BleLocalSearch]", "$searchModeName HncViewModel.vibrate skipping")
        } else {
            lastVibrateTime = Date().time
            Logger2.info("[BleLocalSearch]", "$searchModeName HncViewModel.vibrate perform")

            // VibratorManager is used on API 31 (S) and above. Older releases get the Vibrator
            // service directly.
            val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                    config.context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager

                vibratorManager.defaultVibrator
            } else {
                config.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }

            // Launched in scope, so nothing runs once onDestroy has cancelled it.
            scope.launch {
                val effect = if (role == VibrateRole.Tick) {
                    VibrationEffect.EFFECT_TICK
                } else {
                    VibrationEffect.EFFECT_HEAVY_CLICK
                }
                vibrator.vibrate(VibrationEffect.createPredefined(effect))
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops the eager sharing, the RSSI observation and the trend collection
        // together.
        scope.cancel()
        (localSearchAnalyticsInteractor as LocalSearchAnalyticsTracker).trackSearchFinished(searchMode)
    }

    companion object {
        /**
         * Range of the [RssiSample.rssi] values, from -100 to -55 dBm.
         */
        val RSSI_RANGE = -100..-55
    }
}
