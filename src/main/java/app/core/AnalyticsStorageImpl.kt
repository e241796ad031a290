/*
 * Stores counts of how often each permission-style prompt was shown, through a PreferencesHolder
 * named AnalyticsStorageImpl. Each counter is a delegated Int property with its own preference key
 * and a default of 0, so every read and write goes straight through the delegate rather than
 * through a cached field.
 */
package app.core

import android.content.Context
import com.torvodor.utils.extensions.PreferencesHolder

class AnalyticsStorageImpl(applicationContext: Context) : AnalyticsStorage {

    private val prefs: PreferencesHolder =
        PreferencesHolder(applicationContext, "AnalyticsStorageImpl")

    /**
     * Reads 0 until a value is stored; only the Bluetooth and location counters have setters in
     * this class, so the other three are read-only here.
     */
    private var timesBluetoothWasShownCounter: Int by prefs.preference(0, "timesBluetoothWasShown")
    private var timesLocationWasShownCounter: Int by prefs.preference(0, "timesLocationWasShown")
    private var timesNotificationsWasShownCounter: Int by prefs.preference(0, "timesNotificationsWasShown")
    private var timesBackgroundLocationWasShownCounter: Int by prefs.preference(0, "timesBackgroundLocationWasShown")
    private var timesBatteryOptimizationWasShownCounter: Int by prefs.preference(0, "timesBatteryOptimizationWasShown")

    /**
     * Replaces the stored total as given; nothing is incremented here.
     */
    override fun setTimesBluetoothWasShown(times: Int) {
        timesBluetoothWasShownCounter = times
    }

    override fun setTimesLocationWasShown(times: Int) {
        this.timesLocationWasShownCounter = times
    }

    override fun getTimesNotificationsWasShown(): Int {
        return this.timesNotificationsWasShownCounter
    }

    override fun getTimesBluetoothWasShown(): Int {
        return this.timesBluetoothWasShownCounter
    }

    override fun getTimesLocationWasShown(): Int {
        return this.timesLocationWasShownCounter
    }

    override fun getTimesBackgroundLocationWasShown(): Int = timesBackgroundLocationWasShownCounter

    override fun getTimesBatteryOptimizationWasShown(): Int =
        timesBatteryOptimizationWasShownCounter
}
