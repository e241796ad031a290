// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.geometry.Point
import java.util.concurrent.CopyOnWriteArrayList

/** The objects drawn on a map, and the listeners of taps on them; [changed] is told what is drawn changed. */
class MapObjectCollection internal constructor(private val changed: () -> Unit) {
    private val objects = CopyOnWriteArrayList<MapObject>()
    private val tapListeners = CopyOnWriteArrayList<MapObjectTapListener>()

    val placemarks: List<PlacemarkMapObject> get() = objects.filterIsInstance<PlacemarkMapObject>()
    val circles: List<CircleMapObject> get() = objects.filterIsInstance<CircleMapObject>()

    fun addPlacemark(): PlacemarkMapObject = add(PlacemarkMapObject())

    fun addCircle(circle: Circle): CircleMapObject = add(CircleMapObject(circle))

    private fun <T : MapObject> add(mapObject: T): T = mapObject.also { it.changed = changed; objects.add(it); changed() }

    fun remove(mapObject: MapObject) {
        objects.remove(mapObject)
        changed()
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
