/*
 * Sends play-sound, nearby-search, Bluetooth-alert and lost-pet events to AnalyticsApi, attaching
 * bundles of string or number parameters. A local search is tracked as a sequence:
 * trackSearchAwaiting bumps a per-mode attempt counter kept in SharedPreferences and stamps the
 * awaiting time, trackSearchStarted stamps the start, and trackSearchFinished turns the stamps and
 * the found flag into a result, two durations and the attempt count. One instance holds one set of
 * timestamps, so overlapping searches overwrite each other's stamps.
 */
package com.dorrarex.petka.domain.analytics.local_search

import android.content.Context
import androidx.core.os.bundleOf
import app.core.AnalyticsApi
import app.core.AnalyticsEvent
import app.core.ContextProvider
import app.core.DateProvider
import app.core.LocalSearchAnalytics
import app.core.Owner
import app.core.SearchMode
import com.dorrarex.petka.domain.sound_playing.SoundPlayingSource
import java.util.concurrent.TimeUnit

class LocalSearchAnalyticsInteractorImpl(
    private val contextProvider: ContextProvider,
    private val analyticsApi: AnalyticsApi,
    private val dateProvider: DateProvider,
) : LocalSearchAnalytics
{

    // Wall-clock stamp of the last trackSearchAwaiting call; zero until the first call.
    private var awaitingStartMillis = 0L
    private var searchStartMillis = 0L
    // Internal rather than private; within these methods it is only written in
    // trackSearchFinished, which fills it with the current time when it is earlier than
    // searchStartMillis.
    internal var searchEndMillis = 0L
    // Reset to false on each awaiting call and never set true here; it decides success versus fail
    // and whether the attempt counter is cleared.
    internal var found = false

    /**
     * Счётчик попыток поиска для каждого режима поиска
     */
    private val searchAttemptsStorage by lazy {
        // Lazy, so the preferences file is opened only on the first search call; keys come from
        // SearchMode.getKey, giving one counter per mode.
        contextProvider
            .applicationContext
            .getSharedPreferences("LocalSearchAnalyticsStorage", Context.MODE_PRIVATE)
    }

    override fun trackMainPlaySound(source: String) {
        // The source string is translated by toAnalyticsSource; an unknown value puts null under
        // "source".
        analyticsApi.trackEvent(Events.main_play_sound, bundleOf("source" to source.toAnalyticsSource()))
    }

    override fun trackMainPlaySoundSilent(source: String) {
        analyticsApi.trackEvent(Events.main_play_sound_silent, bundleOf("source" to source.toAnalyticsSource()))
    }

    override fun trackKtagSoundStateOn() {
        analyticsApi.trackEvent(Events.ktag_play_sound_error, bundleOf("state" to "on"))
    }

    override fun trackKtagSoundStateOff() {
        analyticsApi.trackEvent(Events.ktag_play_sound_error, bundleOf("state" to "off"))
    }

    override fun trackFindNearbyTap(searchMode: SearchMode) {
        analyticsApi.trackEvent(Events.main_find_nearby_tap, bundleOf("iam" to "owner"))
    }

    override fun trackSearchAwaiting(searchMode: SearchMode) {
        // The counter survives restarts and grows with every awaiting call until a successful
        // finish resets it; the first attempt reads 0 and stores 1.
        val retriesCounter = searchAttemptsStorage.getInt(
            searchMode.getKey(),
            0
        ) + 1 // +1, потому что это попытка
        searchAttemptsStorage.edit().putInt(searchMode.getKey(), retriesCounter).apply()
        found = false
        awaitingStartMillis = System.currentTimeMillis()
        analyticsApi.trackEvent(Events.hnc_local_search_awaiting, bundleOf("iam" to searchMode.searchModeName))
    }

    override fun trackSearchStarted(searchMode: SearchMode) {
        searchStartMillis = System.currentTimeMillis()
        analyticsApi.trackEvent(Events.hnc_local_search_started, bundleOf("iam" to searchMode.searchModeName))
    }

    override fun trackSearchFinished(searchMode: SearchMode) {
        val resultStatus = if (found) "success" else "fail"

        val nowMillis = System.currentTimeMillis()
        // Example: awaiting at 1000 ms, no start call, finish at 5500 ms. The start becomes 5500,
        // the end of 0 also becomes 5500, so awaiting_duration is 4 (4500 ms truncated) and
        // search_duration is 0.
        if (searchStartMillis < awaitingStartMillis) {
            // поиск не начался после ожидания
            searchStartMillis = nowMillis
        }
        if (searchEndMillis < searchStartMillis) {
            // время окончания поиска не записано
            searchEndMillis = nowMillis
        }
        // toSeconds truncates, so any phase shorter than one second reports 0.
        val awaitingDurationSec = TimeUnit.MILLISECONDS.toSeconds(searchStartMillis - awaitingStartMillis)
        val searchDurationSec = TimeUnit.MILLISECONDS.toSeconds(searchEndMillis - searchStartMillis)

        // times_searched falls back to 1 only when no value was ever stored for the mode; after a
        // reset it reads 0.
        analyticsApi.trackEvent(Events.hnc_local_search_finished, bundleOf(
            "result" to resultStatus,
            "awaiting_duration" to awaitingDurationSec,
            "search_duration" to searchDurationSec,
            "iam" to searchMode.searchModeName,
            "times_searched" to searchAttemptsStorage.getInt(searchMode.getKey(), 1),
        ))

        // Only a success clears the counter, so failed attempts accumulate into the next report's
        // times_searched.
        if (found) {
            searchAttemptsStorage.edit().putInt(searchMode.getKey(), 0).apply()
        }
    }

    override fun trackBluetoothOffAlertShown() {
        analyticsApi.trackEvent(Events.hnc_bluetooth_is_off_alert_shown)
    }

    override fun trackLostPetContactTap() {
        analyticsApi.trackEvent(Events.lost_pet_contact_tap, bundleOf("source" to "hot_n_cold"))
    }

    override fun trackLostPetNearbyAlertFind() {
        analyticsApi.trackEvent(Events.my_lost_pet_is_nearby_alert_find)
    }

    private enum class Events : AnalyticsEvent {
        main_play_sound,
        main_play_sound_silent,
        ktag_play_sound_error,
        /**
         * нажатие на кнопку "Найти поблизости"
         */
        main_find_nearby_tap,
        /**
         * начало поиска
         */
        hnc_local_search_awaiting,
        /**
         * поиск начат
         */
        hnc_local_search_started,
        /**
         * окончание поиска
         */
        hnc_local_search_finished,
        /**
         * показан алерт, что надо включить bluetooth
         */
        hnc_bluetooth_is_off_alert_shown,
        /**
         * нажатие на контакт пропавшего питомца
         */
        lost_pet_contact_tap,
        /**
         * Нажатие на кнопку "Найти", при показе алерта о том, что пропавший питомец рядом
         */
        my_lost_pet_is_nearby_alert_find;

        override fun getName() = name
    }

    private companion object {

        /**
         * Any SearchMode other than Owner is labelled volunteer.
         */
        val SearchMode.searchModeName
            get() = when (this) {
                is Owner -> "owner"
                else -> "volunteer"
            }

        // Значение источника ищется среди всех SoundPlayingSource
        fun String.toAnalyticsSource() = when (SoundPlayingSource.entries.firstOrNull { it.value == this }) {
            // The string is matched against each SoundPlayingSource value; no matching entry, or
            // an entry not listed here, yields null.
            SoundPlayingSource.MainScreen -> "main_screen"
            SoundPlayingSource.MiniProfile -> "profile_mini"
            SoundPlayingSource.Hnc -> "hot_n_cold"
            else -> null
        }
    }
}
