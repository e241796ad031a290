// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.geometry

/** The box between two corners. */
data class BoundingBox(val southWest: Point, val northEast: Point)
