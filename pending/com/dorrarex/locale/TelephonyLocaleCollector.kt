/*
 * Turns each upstream emission into a telephony-based locale: the incoming value is ignored, and
 * the SIM or network country is joined with the current locale's language and sent to the wrapped
 * collector. Each emit reads the package manager and telephony service again.
 */
package com.dorrarex.locale

import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import kotlinx.coroutines.flow.FlowCollector
import com.torvodor.data.application.ContextProviderImpl
import java.util.Locale

class TelephonyLocaleCollector(
    @JvmField val collector: FlowCollector<Locale>,
    @JvmField val localeManager: LocaleManagerImpl
) : FlowCollector<Locale> {

    override suspend fun emit(value: Locale) {
        val nullValue = LocaleManagerImpl.NULL_VALUE

        // Without the telephony feature or a TelephonyManager, the code falls back to the current
        // locale.
        val hasTelephony = (localeManager.contextProvider as ContextProviderImpl).applicationContext.packageManager
            .hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
        val telephonyService = (localeManager.contextProvider as ContextProviderImpl).applicationContext.getSystemService(
            TelephonyManager::class.java
        )
        val locale: Locale
        if (hasTelephony && telephonyService != null) {
            val nullCountryIso = LocaleManagerImpl.NULL_VALUE
            // Prefer the SIM country, then the network country; otherwise keep the current locale.
            var countryIso = runCatching { telephonyService.simCountryIso }.getOrNull()
            if (countryIso.isNullOrBlank() || countryIso.l(nullCountryIso)) {
                countryIso = runCatching { telephonyService.networkCountryIso }.getOrNull()
            }
            if (countryIso.isNullOrBlank() || countryIso.l(nullCountryIso)) {
                locale = localeManager.getCurrentLocale()
            } else {
                // For example, language "en" with SIM country "gb" gives en_GB; Locale.ROOT keeps
                // the uppercasing independent of the default locale.
                locale = Locale(
                    localeManager.getCurrentLocale().language,
                    countryIso.uppercase(Locale.ROOT)
                )
            }
        } else {
            locale = localeManager.getCurrentLocale()
        }

        collector.emit(locale)
    }
}
