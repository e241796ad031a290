/*
 * A rectangle shape whose equality and hash depend only on its bounds. It converts to a FloatQuad
 * in left, top, right, bottom order. A paint is built only when the bounds are not simple.
 */
package app.core

class RectShape : Shape {

    val bounds: Bounds
    val paint: Paint2? // Null when the bounds are simple.

    override fun toRectF(): FloatQuad {
        return FloatQuad(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RectShape) {
            return false
        }

        return bounds == other.bounds
    }

    override fun hashCode(): Int {
        return bounds.hashCode()
    }

    constructor(bounds: Bounds) : super() {
        this.bounds = bounds
        // The paint gets the bounds appended as a round rect.
        this.paint = if (PainterResources.isSimple(bounds)) null else androidx.compose.ui.graphics.b.i().apply { appendRoundRect(this, bounds) }
    }
}
