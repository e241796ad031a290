package app.core

/** A listener of taps on map markers. */
typealias MarkerTapListener = MapController.MarkerTapListener
