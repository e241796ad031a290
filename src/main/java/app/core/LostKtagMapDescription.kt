package app.core

/**
 * Only userGeo may be null; the ktag fields are always set.
 */
data class LostKtagMapDescription(
    val ktagStatus: KtagStatus,
    val isKtagNear: Boolean,
    val ktagGeo: KtagGeo,
    val userGeo: UserGeoInfo?
)
