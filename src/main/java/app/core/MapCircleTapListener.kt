package app.core

/** The map state's circle tap listener. */
typealias MapCircleTapListener = CircleTapSignal
