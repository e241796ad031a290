package app.core

/** A listener of taps on map circles. */
typealias CircleTapListener = MapController.CircleTapListener
