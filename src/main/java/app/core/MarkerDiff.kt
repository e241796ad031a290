package app.core

/** What changed in a marker; null fields are unchanged. */
data class MarkerDiff(
    val position: GeoPoint?,
    val icon: IconDescription?,
    val anchor: MarkerStyle?,
    val zIndex: Float?,
)
