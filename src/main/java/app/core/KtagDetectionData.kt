package app.core

import android.location.Location

/**
 * The last detection of a tag the processor recorded: when (wall clock) and where.
 */
data class KtagDetectionData(
    val timestamp: Long,
    val location: Location,
)
