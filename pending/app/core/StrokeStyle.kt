/*
 * Stroke drawing style holding width, miter limit, cap, join and an optional path effect; width
 * defaults to 0 and miter to 4.
 */
package app.core

class StrokeStyle(
    val width: Float = 0f,
    val miter: Float = 4f,
    val cap: Int = 0,
    val join: Int = 0,
    pathEffect: AndroidPathEffect? = null
) : DrawBrush() {

    val pathEffect: PathEffect? = pathEffect

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrokeStyle) return false

        // Cap and join are compared through CapStyle.isValue and StrokeJoin.isValue rather than
        // plain equality.
        return this.width == other.width &&
            this.miter == other.miter &&
            CapStyle.isValue(this.cap, other.cap) &&
            StrokeJoin.isValue(this.join, other.join) &&
            this.pathEffect == other.pathEffect
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + cap
        result = 31 * result + join
        // A missing path effect contributes 0, while cap and join enter the hash as their raw
        // ints.
        result = 31 * result + (pathEffect?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Stroke(width=$width, miter=$miter, cap=${CapStyle.capName(cap)}, join=${StrokeJoin.joinName(join)}, pathEffect=$pathEffect)"
}
