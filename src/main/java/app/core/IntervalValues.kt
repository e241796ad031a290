package app.core

/**
 * Debug values that change by time interval (the battery-low mock); read through its provider.
 */
interface IntervalValues<T>
