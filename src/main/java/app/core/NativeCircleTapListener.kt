package app.core

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CircleMapObject
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener

/**
 * The map's tap listener for circles: other objects are left to other listeners.
 */
class NativeCircleTapListener(private val onTap: (CircleMapObject, Point) -> Boolean) : MapObjectTapListener {
    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean =
        mapObject is CircleMapObject && onTap(mapObject, point)
}
