package app.core

/** The map state's marker tap listener. */
typealias MapMarkerTapListener = MarkerTapSignal
