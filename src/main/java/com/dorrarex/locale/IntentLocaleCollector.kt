/*
 * Turns each received Intent into an emission of the current locale; the Intent's contents are
 * never read.
 */
package com.dorrarex.locale

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class IntentLocaleCollector(
    @JvmField val collector: FlowCollector<Locale>,
    @JvmField val localeManager: LocaleManagerImpl
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        collector.emit(localeManager.getCurrentLocale())
    }
}
