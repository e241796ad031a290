// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.geometry

/** Bounding boxes of points and of other boxes. */
object BoundingBoxHelper {
    @JvmStatic
    fun getBounds(point: Point): BoundingBox = BoundingBox(point, point)

    @JvmStatic
    fun getBounds(first: BoundingBox, second: BoundingBox): BoundingBox = BoundingBox(
        Point(minOf(first.southWest.latitude, second.southWest.latitude), minOf(first.southWest.longitude, second.southWest.longitude)),
        Point(maxOf(first.northEast.latitude, second.northEast.latitude), maxOf(first.northEast.longitude, second.northEast.longitude)),
    )
}
