/*
 * Pairs a measure result with a placeable and compares instances by both. isAttached is not
 * stored; it is read through the placeable on every access, so it can change while equality stays
 * the same.
 */
package app.core

class PlaceableResult(val result: MeasureResult, val placeable: androidx.compose.ui.node.m) : PlaceableScope {
    override val isAttached: Boolean
        get() = placeable.F0().l()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PlaceableResult) {
            return false
        }
        val that = other
        if (this.result != that.result) {
            return false
        }
        if (this.placeable != that.placeable) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return (this.result.hashCode() * 31) + this.placeable.hashCode()
    }

    override fun toString(): String {
        return "PlaceableResult(result=" + this.result + ", placeable=" + this.placeable + ")"
    }
}
