package app.core

/**
 * Distances from the map view's edges, in pixels, that the camera keeps points away from.
 */
data class EdgeInsets(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    companion object {
        fun of(left: Int, top: Int, right: Int, bottom: Int) =
            EdgeInsets(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    }
}
