package app.core

/**
 * A map camera: where it looks, zoom level, azimuth and tilt in degrees.
 */
data class CameraPosition2(
    val target: GeoPoint,
    val zoom: Float,
    val azimuth: Float,
    val tilt: Float,
)
