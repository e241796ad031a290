package app.core

/**
 * A tag's last place as the location interactor keeps it: [isUpdateFromService] while the place is
 * being asked of the servers again, [isStale] until a newer place has come in.
 */
data class KtagGeo(
    val geoData: GeoData,
    val isUpdateFromService: Boolean,
    val isStale: Boolean,
)
