package app.core

import android.location.Location

/**
 * A place for the logs, as [formatLocation] writes it.
 */
fun Location.toLogString(): String = formatLocation()
