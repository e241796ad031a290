package com.dorrarex.platform.components.bletags.ktag.domain

import app.core.ScanResultCandidate
import kotlinx.coroutines.CoroutineScope

/**
 * The job the detections collector starts for one scan result: place, record and send it.
 */
internal suspend fun CoroutineScope.startKtagsObserving(processor: KtagDetectionsProcessor, candidate: ScanResultCandidate) =
    ProcessScanResultBlock(processor, candidate)(this)
