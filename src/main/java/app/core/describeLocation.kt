package app.core

import android.location.Location

/** A place as the logs show it: provider, coordinates, accuracy and time. */
fun describeLocation(location: Location): String =
    "${location.provider} ${location.latitude},${location.longitude} ±${location.accuracy}m at ${location.time}"
