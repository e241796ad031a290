package app.core

/** A circle drawn on the map. */
typealias MapCircle = Circle2
