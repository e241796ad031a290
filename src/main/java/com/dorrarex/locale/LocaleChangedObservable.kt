/*
 * Emits the current locale once to the collector, then returns.
 */
package com.dorrarex.locale

import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

internal suspend fun LocaleManagerImpl.localeChangedObservable(collector: FlowCollector<Locale>) {
    val observable = getCurrentLocale()
    collector.emit(observable)
}
