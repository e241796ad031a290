package app.core

/**
 * How a map marker is drawn.
 */
sealed interface IconDescription
