/*
 * Copies the touch position, progress and swipe edge out of a platform BackEvent once, at
 * construction, through BackEventReader, so later reads need no further calls on the event.
 */
package app.core

import android.window.BackEvent

class BackEventCompat(backEvent: BackEvent) {
    val touchX: Float
    val touchY: Float
    val progress: Float
    val swipeEdge: Int

    init {
        touchX = BackEventReader.touchX(backEvent)
        touchY = BackEventReader.touchY(backEvent)
        progress = BackEventReader.progress(backEvent)
        swipeEdge = BackEventReader.swipeEdge(backEvent)
    }

    override fun toString(): String {
        return "BackEventCompat{touchX=$touchX, touchY=$touchY, progress=$progress, swipeEdge=${swipeEdge}}"
    }
}
