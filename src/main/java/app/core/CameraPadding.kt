package app.core

/** The camera's padding in pixels. */
typealias CameraPadding = EdgeInsets
