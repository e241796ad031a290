/*
 * One back-gesture step: progress, swipe edge and touch coordinates.
 */
package app.core

import com.arkivanov.essenty.backhandler.BackEvent

data class BackEvent2(
    val progress: Float,
    val swipeEdge: BackEvent.SwipeEdge,
    val touchX: Float,
    val touchY: Float,
) {
    init {
        // Values outside 0..1, including NaN, throw IllegalArgumentException at construction.
        require(progress in 0.0f..1.0f) {
            "The 'progress' argument must be between 0 and 1 (both inclusive)"
        }
    }

    /**
     * Prints under the name BackEvent.
     */
    override fun toString(): String =
        "BackEvent(progress=$progress, swipeEdge=$swipeEdge, touchX=$touchX, touchY=$touchY)"
}
