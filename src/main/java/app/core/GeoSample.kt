package app.core

/**
 * One place where a tag was heard: coordinates, accuracy in metres, wall-clock time and time since
 * boot (for the age the tracker is told).
 */
data class GeoSample(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val timestamp: Long,
    val elapsedTime: Long,
)
