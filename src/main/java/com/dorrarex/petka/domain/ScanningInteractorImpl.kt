/*
 * Turns the stream of tag detections into several views. These are an eagerly shared stream, the
 * set of tags seen since detection was last switched off, a filtered stream of detections that
 * carry a payload, and rolling batches of address and signal strength. init launches the
 * collectors that fill and clear that set in applicationScope.
 */
package com.dorrarex.petka.domain

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.core.AppPreferences
import app.core.BleScanResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.core.DetectionUnit
import app.core.KTagsDetectionInteractor
import app.core.PermissionsInteractor
import app.core.ScanningInteractor
import app.core.extractPayload

class ScanningInteractorImpl(
    internal val ktagsDetectionInteractor: KTagsDetectionInteractor,
    internal val applicationContext: Context,
    internal val prefs: AppPreferences,
    internal val permissionsInteractor: PermissionsInteractor,
    applicationScope: CoroutineScope
) : ScanningInteractor {

    override val discoveredTagsFlow: MutableStateFlow<Set<DetectionUnit>> = MutableStateFlow(emptySet())

    /**
     * Shared eagerly with no replay, so a subscriber gets only detections made after it
     * subscribes.
     */
    override val tagsFlow: SharedFlow<DetectionUnit> =
        ktagsDetectionInteractor.detectionsFlow.shareIn(applicationScope, SharingStarted.Eagerly)

    override val detectionStateFlow: MutableStateFlow<Boolean> = ktagsDetectionInteractor.bluetoothEnabledState

    /** The keys of the searches under way (a screen waiting for a tag registers one while it searches). */
    val activeRequestKeys: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet())

    override val ktagCandidates: Flow<DetectionUnit> = tagsFlow.filter { it.scanResult.extractPayload() != null }

    /**
     * Suspends until the next detection with a payload; one heard before the call is not replayed.
     */
    override suspend fun awaitKtagCandidate(): DetectionUnit = ktagCandidates.first()

    /**
     * The system scan reports one detection at a time: a batch is what was heard within [SCAN_WINDOW_MS],
     * by the scan's own time (results queued behind a slow collector of the detections age as they wait).
     */
    override fun observeScanResults(): Flow<Set<BleScanResult>> = channelFlow {
        // Holds the latest result per device address with its scan time in milliseconds. Both the
        // collector and the ticker loop below read and prune it.
        val heard = java.util.concurrent.ConcurrentHashMap<String, Pair<BleScanResult, Long>>()
        // Scan timestamps are nanoseconds since boot, so dividing by 1_000_000 puts them on the
        // elapsedRealtime clock used in batch.
        launch { tagsFlow.collect { heard[it.scanResult.device.address] = BleScanResult(it.scanResult.device.address, it.scanResult.rssi) to it.scanResult.timestampNanos / 1_000_000; send(batch(heard)) } }
        // Every 7 500 ms a batch is sent even without new detections, so silent devices age out.
        // For example, a device heard at 0 ms is still in the batches at 7 500 and 15 000 ms and
        // gone at 22 500 ms.
        while (true) { delay(SCAN_WINDOW_MS / 2); send(batch(heard)) }
    }.distinctUntilChanged()

    private fun batch(heard: MutableMap<String, Pair<BleScanResult, Long>>): Set<BleScanResult> {
        // Prunes the map itself; an entry exactly 15 000 ms old is kept.
        heard.values.removeAll { android.os.SystemClock.elapsedRealtime() - it.second > SCAN_WINDOW_MS }
        return heard.values.map { it.first }.toSet()
    }

    private companion object { const val SCAN_WINDOW_MS = 15_000L }

    init {
        applicationScope.launch { observeFrwCompleted() }
        applicationScope.launch { observeScanState() }
        applicationScope.launch {
            tagsFlow.collect { tag -> discoveredTagsFlow.update { it + tag } }
        }
        applicationScope.launch {
            // Collecting a StateFlow sees the current value first, then each change; switching
            // detection off empties the set.
            detectionStateFlow.collect { enabled ->
                if (!enabled) discoveredTagsFlow.value = emptySet()
            }
        }
    }
}
