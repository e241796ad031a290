package app.core

/** The icon of a map marker. */
typealias MarkerIcon = IconDescription
