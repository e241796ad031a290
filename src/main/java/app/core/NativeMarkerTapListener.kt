package app.core

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject

/**
 * The map's tap listener for placemarks: other objects are left to other listeners.
 */
class NativeMarkerTapListener(private val onTap: (PlacemarkMapObject, Point) -> Boolean) : MapObjectTapListener {
    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean =
        mapObject is PlacemarkMapObject && onTap(mapObject, point)
}
