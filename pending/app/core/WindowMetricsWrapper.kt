/*
 * Holds window bounds and density, converts the bounds to an android Rect, and compares by both
 * fields.
 */
package app.core

import android.graphics.Rect

class WindowMetricsWrapper(private val bounds: Rect2, private val density: Float) {
    fun toRect(): Rect = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison means subclasses are never equal to this class.
        if (other?.javaClass != WindowMetricsWrapper::class.java) return false

        other as WindowMetricsWrapper

        if (bounds != other.bounds) return false
        if (density != other.density) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        // Combines both fields' hashes so equal objects hash alike.
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String = "WindowMetrics(_bounds=$bounds, density=$density)"
}
