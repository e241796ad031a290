// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.geometry

/** A place in WGS 84 degrees. */
data class Point(val latitude: Double, val longitude: Double)
