package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The tags heard by the background scan: every detection as it comes, the set heard since the
 * scan started, and whether the scan runs.
 */
interface ScanningInteractor {
    val discoveredTagsFlow: MutableStateFlow<Set<DetectionUnit>>
    val tagsFlow: SharedFlow<DetectionUnit>
    val detectionStateFlow: MutableStateFlow<Boolean>

    /** The detections that carry a tag's advertised record: tags that can be connected. */
    val ktagCandidates: Flow<DetectionUnit>

    /** Suspends until a tag that can be connected is heard. */
    suspend fun awaitKtagCandidate(): DetectionUnit

    /** The tags heard in the last few seconds, renewed every few seconds (empty while nothing is heard). */
    fun observeScanResults(): Flow<Set<BleScanResult>>
}
