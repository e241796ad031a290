package app.core

import com.yandex.mapkit.geometry.Point

/** The map library's point for this place. */
fun GeoPoint.toPoint(): Point = asPoint
