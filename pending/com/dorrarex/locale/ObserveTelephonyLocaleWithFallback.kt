package com.dorrarex.locale

import kotlinx.coroutines.flow.FlowCollector
import app.core.ThrowingFlowCollector
import java.util.Locale

/**
 * Wraps the collector so each value from localeState.source is replaced by a telephony-based
 * locale before it arrives.
 */
internal suspend fun LocaleManagerImpl.observeTelephonyLocaleWithFallback(collector: FlowCollector<Locale>) {
    // A collector that already failed rethrows its stored exception instead of collecting.
    if (collector !is ThrowingFlowCollector) {
        val throwingFlowCollector = TelephonyLocaleCollector(collector, this)
        localeState.source.collect(throwingFlowCollector)
    } else {
        throw collector.exception
    }
}
