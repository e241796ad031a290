// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider

/** A marker: a place drawn with an icon. */
class PlacemarkMapObject internal constructor() : MapObject() {
    var geometry: Point by changing(Point(0.0, 0.0))
    var icon: ImageProvider? = null
        private set
    var iconStyle: IconStyle = IconStyle()
        private set

    fun setIcon(image: ImageProvider) {
        icon = image
        changed()
    }

    fun setIconStyle(style: IconStyle) {
        iconStyle = style
        style.zIndex?.let { zIndex = it }
        changed()
    }
}
