package app.core

/**
 * A user property the analytics keeps; the properties are enum constants, kept under their names.
 */
interface AnalyticsProperty {
    fun getName(): String = (this as Enum<*>).name
}
