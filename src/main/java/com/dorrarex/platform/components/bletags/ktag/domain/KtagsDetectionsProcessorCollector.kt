/*
 * Throttles scan results and dispatches them. A result starts a new startKtagsObserving job in the
 * given scope only if its address was last recorded at least a minute earlier. The new job
 * replaces, and first cancels, any job already registered for that address in the processor's jobs
 * map.
 */
package com.dorrarex.platform.components.bletags.ktag.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.core.LogUtils
import app.core.Logger2
import app.core.ScanResultCandidate
import app.core.ScanResultHolder
import kotlinx.coroutines.launch

private const val TAG = "[Ktag]"

internal class KtagsDetectionsProcessorCollector(
    private val processor: KtagDetectionsProcessor,
    private val coroutineScope: CoroutineScope) : FlowCollector<ScanResultCandidate> {

    override suspend fun emit(value: ScanResultCandidate) {
            val scanResultHolder = value as ScanResultHolder
            val address = scanResultHolder.scanResult.device.address

            val previousDetection = processor.records[address]
            // With no prior record the timestamp is compared against 0, so a first detection
            // passes. For example, a prior record at 100_000 and a current result at 150_000 give
            // a delta of 50_000, and the result is skipped.
            val delta = scanResultHolder.timestamp - (previousDetection?.timestamp ?: 0L)

            if (delta < 60_000L) {
                Logger2.i(TAG, "${address} KtagsDetectionsProcessorImpl.startKtagsObserving() prev detection was ${delta}ms ago, skipping")
                return
            }

            val userBleMacList = emptyList<String>()
            if (userBleMacList.contains(address)) {
                LogUtils.logWithPrefix(address, " KtagsDetectionsProcessorImpl.startKtagsObserving() user tag, skipping", TAG)
                return
            }

            LogUtils.logWithPrefix(address, " KtagsDetectionsProcessorImpl.startKtagsObserving() start processing", TAG)

            // The previous job for the address is cancelled before the new one takes its slot in
            // the map.
            processor.jobs[address]?.cancel(null)
            val ktagJob = coroutineScope.launch { startKtagsObserving(processor, value) }
            processor.jobs[address] = ktagJob
    }
}
