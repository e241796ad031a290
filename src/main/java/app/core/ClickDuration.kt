package app.core

/**
 * How long the tag's button was held for one click, in milliseconds (30 ms steps).
 */
data class ClickDuration(val millis: Int)
