package app.core

/** Geo-information for user. */
data class UserGeoInfo(

    /** Time of this geo-information. */
    val time: Long,


    /** User coordinates. */
    val coordinates: GeoPoint,

    /** True if the data already got outdated. */
    val isOutdated: Boolean,

    /** True if this is the first or a forced update. */
    val isFirstOrForceUpdated: Boolean
)
