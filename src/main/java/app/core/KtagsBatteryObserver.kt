package app.core

/**
 * The battery level of the user's tags.
 */
interface KtagsBatteryObserver {
    fun startBatteryObserving()
}
