package com.dorrarex.uikit2.widget.textview

/**
 * index is a fixed value of its own and does not depend on declaration order. Reordering entries
 * keeps it, and new entries need an unused index.
 */
enum class StrokeDirection(val index: Int) {
    /**
     * Stroke direction from bottom left to top right
     */
    LEFT_BOTTOM_TO_RIGHT_TOP(index = 0),

    /**
     * Stroke direction from top left to bottom right
     */
    LEFT_TOP_TO_RIGHT_BOTTOM(index = 1),

    /**
     * Stroke from center
     */
    CENTER(index = 2)
    ;

    /**
     * The empty companion lets extension functions be declared on StrokeDirection.Companion.
     */
    companion object
}
