package app.core

/**
 * An event the analytics reports; the events are enum constants, reported under their names.
 */
interface AnalyticsEvent {
    fun getName(): String = (this as Enum<*>).name
}
