/*
 * Feeds scan-result candidates into a KtagsDetectionsProcessorCollector built with the calling
 * scope. Any flow that is not a SharedFlow is first wrapped in FlowWrapper.
 */
package com.dorrarex.platform.components.bletags.ktag.domain

import app.core.FlowWrapper
import app.core.ScanResultCandidate
import kotlinx.coroutines.flow.SharedFlow as SharedFlowMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class DetectionsCollectionBlock(
    private val scanResultFlow: Flow<ScanResultCandidate>,
    private val ktagDetectionsProcessor: KtagDetectionsProcessor
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val collector = KtagsDetectionsProcessorCollector(
            processor = ktagDetectionsProcessor,
            coroutineScope = scope
        )

        // Flows that are not of the marker type get wrapped before collection
        val safeScanResults: Flow<ScanResultCandidate> = if (scanResultFlow is SharedFlowMarker<*>) {
            scanResultFlow
        } else {
            FlowWrapper(scanResultFlow)
        }

        // Suspends for as long as the upstream emits; a SharedFlow never completes, so that case
        // ends only on cancellation.
        safeScanResults.collect(collector)
    }
}
