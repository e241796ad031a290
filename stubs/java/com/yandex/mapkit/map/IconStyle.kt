// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.map

import android.graphics.PointF

/** How a placemark's icon is drawn: its anchor (0..1 of the icon) and z-index. */
class IconStyle {
    var anchor: PointF? = null
    var zIndex: Float? = null
        private set

    fun setZIndex(zIndex: Float): IconStyle {
        this.zIndex = zIndex
        return this
    }
}
