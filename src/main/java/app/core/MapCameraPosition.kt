package app.core

/** A map camera position. */
typealias MapCameraPosition = CameraPosition2
