/*
 * Adds a rounded rectangle or a plain rectangle to a path that must be a Path2; any other type
 * makes the cast throw ClassCastException. Both helpers reuse the RectF cached on that Path2, and
 * the rounded one also reuses its eight-float radii array; each is created on first use and
 * overwritten on every call. The direction is fixed to counter-clockwise and mapped to the android
 * enum before reaching internalPath.
 */
package app.core

import android.graphics.RectF
import androidx.compose.ui.graphics.Path

interface PathShape {
    companion object {
        @JvmStatic
        fun appendRoundRect(path: PathShape, roundRect: RoundRect) {
            val direction = Path.Direction.CounterClockwise
            val nativePath = path as Path2
            if (nativePath.rect == null) {
                nativePath.rect = RectF()
            }
            val rect = nativePath.rect!!
            rect.set(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom)
            if (nativePath.radii == null) {
                nativePath.radii = FloatArray(8)
            }
            val radii = nativePath.radii!!
            // Radii go in x,y pairs clockwise from the top-left: top-left, top-right,
            // bottom-right, bottom-left, the order the android addRoundRect array uses.
            radii[0] = roundRect.topLeftCornerRadius.getX()
            radii[1] = roundRect.topLeftCornerRadius.getY()
            radii[2] = roundRect.topRightCornerRadius.getX()
            radii[3] = roundRect.topRightCornerRadius.getY()
            radii[4] = roundRect.bottomRightCornerRadius.getX()
            radii[5] = roundRect.bottomRightCornerRadius.getY()
            radii[6] = roundRect.bottomLeftCornerRadius.getX()
            radii[7] = roundRect.bottomLeftCornerRadius.getY()
            val androidDirection = when (direction) {
                Path.Direction.CounterClockwise -> android.graphics.Path.Direction.CCW
                Path.Direction.Clockwise -> android.graphics.Path.Direction.CW
            }
            nativePath.internalPath.addRoundRect(rect, radii, androidDirection)
        }

        @JvmStatic
        fun appendRect(path: PathShape, rect: FloatQuad) {
            val direction = Path.Direction.CounterClockwise
            val nativePath = path as Path2

            // Any NaN edge makes check throw IllegalStateException before the cached rect is
            // touched.
            check(!rect.left.isNaN() && !rect.top.isNaN() && !rect.right.isNaN() && !rect.bottom.isNaN()) {
                "Invalid rectangle, make sure no value is NaN"
            }

            if (nativePath.rect == null) {
                nativePath.rect = RectF()
            }
            val r = nativePath.rect!!.also { it.set(rect.left, rect.top, rect.right, rect.bottom) }

            val androidDirection = when (direction) {
                Path.Direction.CounterClockwise -> android.graphics.Path.Direction.CCW
                Path.Direction.Clockwise -> android.graphics.Path.Direction.CW
            }
            nativePath.internalPath.addRect(r, androidDirection)
        }
    }
}
