package app.core

/** A map position, the same point type as the rest of the app uses. */
typealias GeoPoint2 = GeoPoint
