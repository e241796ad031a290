// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit

/** A rectangle on the map view, in pixels. */
class ScreenRect(val topLeft: ScreenPoint, val bottomRight: ScreenPoint)
