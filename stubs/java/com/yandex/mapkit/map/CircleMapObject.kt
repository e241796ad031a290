// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Circle

/** A circle drawn on the map: geometry, fill and stroke (ARGB colours), stroke width. */
class CircleMapObject internal constructor(geometry: Circle) : MapObject() {
    var geometry: Circle by changing(geometry)
    var fillColor: Int by changing(0)
    var strokeColor: Int by changing(0)
    var strokeWidth: Float by changing(0f)
}
