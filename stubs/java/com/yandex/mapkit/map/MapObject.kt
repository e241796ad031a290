// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.map

import kotlin.properties.Delegates

/** Something drawn on the map; a change of what is drawn is told to the map's view. */
abstract class MapObject {
    internal var changed: () -> Unit = {}
    var zIndex: Float by changing(0f)
    var userData: Any? = null

    protected fun <T> changing(initial: T) = Delegates.observable(initial) { _, _, _ -> changed() }
}
