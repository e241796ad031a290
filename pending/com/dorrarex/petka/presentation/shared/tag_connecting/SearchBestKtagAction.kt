/*
 * Collects scanned tags that carry a payload and keeps the strongest one in the shared reference
 * for the caller to read.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting

import app.core.ScanResultCandidate
import app.core.collectWith
import app.core.extractPayload
import kotlinx.coroutines.flow.filter
import kotlin.jvm.internal.Ref

internal suspend fun TagConnectingViewModel.searchBestKtagInto(
    bestScanResult: Ref.ObjectRef<ScanResultCandidate?>
) {
    scanningInteractor.tagsFlow
        .filter { it.scanResult.extractPayload() != null }
        .collectWith {
            // Replaces the stored candidate only when none exists or this RSSI is higher, so ties
            // keep the earlier tag.
            it.keepIfBest(bestScanResult)
        }
}
