package app.core

/**
 * The stored last place of the tag with this id.
 */
fun Long.toLocationEntity(geoData: GeoData): KtagLocationEntity =
    KtagLocationEntity(
        this,
        geoData.point.latitude,
        geoData.point.longitude,
        geoData.point.accuracy ?: 0.0,
        geoData.timestamp,
        geoData.isLocal,
    )
