// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Circle

/** A circle drawn on the map: geometry, fill and stroke (ARGB colours), stroke width. */
class CircleMapObject internal constructor(var geometry: Circle) : MapObject() {
    var fillColor: Int = 0
    var strokeColor: Int = 0
    var strokeWidth: Float = 0f
}
