// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

/** Where the camera looks: target, zoom level, azimuth and tilt in degrees. */
data class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float)
