package app.core

import com.yandex.mapkit.geometry.Point

/** The map library's point for this place. */
val GeoPoint.asPoint: Point get() = Point(latitude, longitude)
