package app.core

/**
 * A window size breakpoint: the least width and height, in dp, of the windows it covers.
 */
data class WindowBreakpoint(val width: Int, val height: Int)
