/*
 * Reports the system's current locale as the first entry of the default LocaleList, and builds a
 * shared flow that emits it at start and again after each ACTION_LOCALE_CHANGED broadcast. The
 * flow holds one upstream broadcast subscription only while it has subscribers, and it replays the
 * latest locale to each new subscriber.
 */
package com.dorrarex.locale

import android.content.Intent
import android.content.IntentFilter
import android.os.LocaleList
import kotlinx.coroutines.CoroutineScope
import app.core.ContextProvider
import app.core.LocaleSource
import com.dorrarex.coroutines.observeBroadcastIntents
import java.util.Locale
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

class LocaleManagerImpl(
    private val contextProvider: ContextProvider,
    scope: CoroutineScope
) : LocaleSource {

    override fun getCurrentLocale(): Locale {
        return LocaleList.getDefault()[0]
    }

    companion object {
        const val NULL_VALUE = "NULL"

        /**
         * Runs once, when the companion object is first initialized; the created locales are
         * thrown away, and referencing EncodedLocale.AUSTRALIA makes that class initialize.
         */
        init {
            Locale("ru")
            Locale("en")
            Locale("be")
            EncodedLocale.AUSTRALIA
        }
    }

    // Emits the current locale on start and again after every system locale change.
    private val localeChangedObservable: SharedFlow<Locale> =
        observeBroadcastIntents(
            contextProvider.applicationContext,
            IntentFilter(Intent.ACTION_LOCALE_CHANGED),
        )
            .map { getCurrentLocale() }
            .onStart { emit(getCurrentLocale()) }
            .shareIn(
                scope,
                SharingStarted.WhileSubscribed(),
                1
            )
}
