// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.logo

/** Where the map's logo sits. */
data class Alignment(val horizontalAlignment: HorizontalAlignment, val verticalAlignment: VerticalAlignment)
