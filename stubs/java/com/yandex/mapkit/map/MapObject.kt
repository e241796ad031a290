// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.map

/** Something drawn on the map. */
abstract class MapObject {
    var zIndex: Float = 0f
    var userData: Any? = null
}
