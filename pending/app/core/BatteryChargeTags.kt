/*
 * Holds one log tag, built once by LogHolder.tagWithPrefix when the object first initializes.
 */
package app.core

internal object BatteryChargeTags {
    val tag: String = LogHolder.tagWithPrefix("BatteryChrgTracker")
}
