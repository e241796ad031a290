// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit

/** A point on the map view, in pixels from its top left corner. */
class ScreenPoint(val x: Float, val y: Float)
