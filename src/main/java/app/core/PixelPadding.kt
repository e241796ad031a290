package app.core

/** A padding already turned into pixels. */
typealias PixelPadding = EdgeInsets
