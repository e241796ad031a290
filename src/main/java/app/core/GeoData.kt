package app.core

/**
 * Where a tag was and when (epoch milliseconds): heard by this phone (isLocal), or known to the
 * server, live or as its last known place (isFromLastKnownPosition).
 */
data class GeoData(
    val point: GeoPoint,
    val timestamp: Long = 0,
    val isLocal: Boolean = false,
    val isFromLastKnownPosition: Boolean = false,
) {
    constructor(latitude: Double, longitude: Double) : this(GeoPoint(latitude, longitude))
}
