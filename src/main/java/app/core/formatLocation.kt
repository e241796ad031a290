package app.core

import android.location.Location

/**
 * A place for the logs: provider, coordinates, accuracy and time.
 */
fun Location.formatLocation(): String = "$provider($latitude, $longitude ±${accuracy}m at $time)"
