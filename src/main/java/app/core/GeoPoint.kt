package app.core

/**
 * A point on the map, with the radius of its uncertainty in metres when known.
 */
data class GeoPoint(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Double? = null,
)
