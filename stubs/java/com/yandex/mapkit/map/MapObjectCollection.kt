// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.geometry.Point
import java.util.concurrent.CopyOnWriteArrayList

/** The objects drawn on a map, and the listeners of taps on them. */
class MapObjectCollection internal constructor() {
    private val objects = CopyOnWriteArrayList<MapObject>()
    private val tapListeners = CopyOnWriteArrayList<MapObjectTapListener>()

    val placemarks: List<PlacemarkMapObject> get() = objects.filterIsInstance<PlacemarkMapObject>()
    val circles: List<CircleMapObject> get() = objects.filterIsInstance<CircleMapObject>()

    fun addPlacemark(): PlacemarkMapObject = PlacemarkMapObject().also { objects.add(it) }

    fun addCircle(circle: Circle): CircleMapObject = CircleMapObject(circle).also { objects.add(it) }

    fun remove(mapObject: MapObject) {
        objects.remove(mapObject)
    }

    fun addTapListener(listener: MapObjectTapListener) {
        tapListeners.add(listener)
    }

    fun removeTapListener(listener: MapObjectTapListener) {
        tapListeners.remove(listener)
    }

    /** A tap on [mapObject] at [point]: listeners are asked in turn until one handles it. */
    internal fun tap(mapObject: MapObject, point: Point): Boolean = tapListeners.any { it.onMapObjectTap(mapObject, point) }
}
