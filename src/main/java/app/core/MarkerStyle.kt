package app.core

/**
 * The point of a marker's icon that sits on the marker's place, as fractions of its width and
 * height (0.5, 0.5 is the centre).
 */
data class MarkerStyle(val x: Float, val y: Float)
