package app.core

/** The centre of a map circle. */
typealias MapPoint = GeoPoint
