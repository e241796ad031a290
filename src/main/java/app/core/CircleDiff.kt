package app.core

import androidx.compose.ui.graphics.Color

/** What changed in a circle; null fields are unchanged. */
data class CircleDiff(
    val center: GeoPoint?,
    val radius: Float?,
    val fillColor: Color?,
    val strokeColor: Color?,
    val strokeWidth: Float?,
    val zIndex: Float?,
)
