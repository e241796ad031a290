// Stand-in for Yandex MapKit (not served by any registry): the members this app calls, plain.
package com.yandex.mapkit.logo

/** The map's logo: its alignment and padding. */
class Logo {
    var alignment: Alignment = Alignment(HorizontalAlignment.RIGHT, VerticalAlignment.BOTTOM)
        private set
    var padding: Padding = Padding(0, 0)
        private set

    fun setAlignment(alignment: Alignment) {
        this.alignment = alignment
    }

    fun setPadding(padding: Padding) {
        this.padding = padding
    }
}
