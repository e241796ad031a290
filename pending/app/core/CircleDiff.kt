/*
 * Holds six optional circle properties, any of which may be null, with value semantics: equality
 * and hashing cover every field in the same order, and toString lists them all.
 */
package app.core

import java.util.Objects

class CircleDiff(
    val center: GeoPoint2?,
    val radius: Float?,
    val fillColor: Color2?,
    val strokeColor: Color2?,
    val strokeWidth: Float?,
    val zIndex: Float?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CircleDiff) return false

        if (center != other.center) return false
        // Objects.equals treats two nulls as equal and compares boxed Floats with Float.equals, so
        // NaN matches NaN while 0.0f and -0.0f differ.
        if (!Objects.equals(radius, other.radius)) return false
        if (fillColor != other.fillColor) return false
        if (strokeColor != other.strokeColor) return false
        if (!Objects.equals(strokeWidth, other.strokeWidth)) return false
        if (!Objects.equals(zIndex, other.zIndex)) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so a diff with all six
        // fields null hashes to 0.
        var result = center.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + fillColor.hashCode()
        result = 31 * result + strokeColor.hashCode()
        result = 31 * result + strokeWidth.hashCode()
        result = 31 * result + zIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "CircleDiff(center=$center, radius=$radius, fillColor=$fillColor, strokeColor=$strokeColor, strokeWidth=$strokeWidth, zIndex=$zIndex)"
    }

    companion object
}
