/*
 * Holds an offset and a radius as an immutable pair, with equality and hash over both fields.
 * toString labels them o and r after the constructor parameters, not the property names.
 */
package app.core

class PointNRound(o: Offset, r: Radius) {
    val offset: Offset = o
    val radius: Radius = r

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointNRound) return false
        val point = other
        return (this.offset == point.offset) &&
                (this.radius == point.radius)
    }

    override fun hashCode(): Int {
        var result = offset.hashCode()
        result = 31 * result + radius.hashCode()
        return result
    }

    override fun toString(): String {
        return "PointNRound(o=$offset, r=$radius)"
    }
}
