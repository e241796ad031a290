// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.logo

/** The logo's distance from the map's edges, in pixels. */
data class Padding(val horizontalPadding: Int, val verticalPadding: Int)
