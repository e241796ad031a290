// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.geometry

/** A shape the camera can be fitted to; here, a bounding box. */
class Geometry private constructor(val boundingBox: BoundingBox) {
    companion object {
        @JvmStatic
        fun fromBoundingBox(boundingBox: BoundingBox): Geometry = Geometry(boundingBox)
    }
}
