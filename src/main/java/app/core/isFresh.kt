package app.core

import android.location.Location
import android.os.SystemClock

/**
 * A place is fresh while its age (by the boot clock it was stamped with) is at most
 * [maxAgeMillis]; no place is not fresh.
 */
fun isFresh(maxAgeMillis: Long, location: Location?): Boolean {
    if (location == null) return false
    val ageMillis = (SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos) / 1_000_000L
    return ageMillis <= maxAgeMillis
}
