// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.map

import android.view.View

/** The window a map is drawn in: its size in pixels and its [map]. */
class MapWindow internal constructor(private val view: View) {
    val map: Map = Map(this)

    fun width(): Int = view.width

    fun height(): Int = view.height
}
