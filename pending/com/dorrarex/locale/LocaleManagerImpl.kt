package com.dorrarex.locale

import android.content.Intent
import android.content.IntentFilter
import android.os.LocaleList
import kotlinx.coroutines.CoroutineScope
import app.core.ContextProvider
import app.core.FlowSharing
import app.core.LocaleChangedFlow
import app.core.LocaleSource
import app.core.SharedStream
import app.core.SharingPolicy
import com.dorrarex.coroutines.observeBroadcastIntents
import com.torvodor.data.application.ContextProviderImpl
import java.util.Locale
import kotlinx.coroutines.flow.l

class LocaleManagerImpl(
    private val contextProvider: ContextProvider,
    scope: CoroutineScope
) : LocaleSource {

    /**
     * Index 0 of the default LocaleList is the user's highest-priority locale.
     */
    fun getCurrentLocale(): Locale {
        return LocaleList.getDefault()[0]
    }

    companion object {
        const val NULL_VALUE = "NULL"

        init {
            Locale("ru")
            Locale("en")
            Locale("be")
            EncodedLocale.AUSTRALIA
        }
    }

    // Emits the current locale on start and again after every system locale change.
    private val localeChangedObservable: SharedStream = FlowSharing.shareIn(
        l(
            { emit(getCurrentLocale()) },
            LocaleChangedFlow(
                observeBroadcastIntents(
                    (contextProvider as ContextProviderImpl).applicationContext,
                    IntentFilter(Intent.ACTION_LOCALE_CHANGED),
                ),
                this
            )
        ),
        scope,
        SharingPolicy.create(1),
        1
    )
}
