package app.core

/**
 * Analytics of the screen that asks to turn Bluetooth and location on.
 */
interface ServicesTurningOnAnalyticsInteractor
