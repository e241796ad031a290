/*
 * Value type for a marker with id, position, icon and zIndex, whose anchor is always
 * DEFAULT_ANCHOR; equals, hashCode and toString are written out by hand over all five fields.
 */
package app.core

class MapMarker(
    val id: String,
    val position: GeoPoint2,
    val icon: MarkerIcon,
    val zIndex: Float
) {
    val anchor: MarkerStyle

    init {
        val markerStyle = DEFAULT_ANCHOR
        anchor = markerStyle
    }

    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = (result * 31) + this.position.hashCode()
        result = (result * 31) + this.icon.hashCode()
        result = (result * 31) + this.anchor.hashCode()
        result = (result * 31) + this.zIndex.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if ((this === other)) return true
        if ((other !is MapMarker)) return false
        val marker = other
        if (this.id != marker.id) return false
        if (!this.position.equals(marker.position)) return false
        if (!this.icon.equals(marker.icon)) return false
        // zIndex goes through compareTo, so NaN equals NaN but 0.0f and -0.0f differ, matching
        // Float.hashCode.
        return this.anchor == marker.anchor && this.zIndex.compareTo(marker.zIndex) == 0
    }

    override fun toString(): String {
        return "Marker(id=" + this.id + ", position=" + this.position + ", icon=" + this.icon + ", anchor=" + this.anchor + ", zIndex=" + this.zIndex + ")"
    }

    companion object {
        /**
         * Both values are 0.5, already inside 0 to 1, so the clamp leaves them unchanged.
         */
        val DEFAULT_ANCHOR: MarkerStyle = MarkerStyle(0.5f.coerceIn(0.0f, 1.0f), 0.5f.coerceIn(0.0f, 1.0f))
    }
}
