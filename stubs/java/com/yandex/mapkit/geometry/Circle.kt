// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.geometry

/** A circle on the ground: its centre and radius in metres. */
data class Circle(val center: Point, val radius: Float)
