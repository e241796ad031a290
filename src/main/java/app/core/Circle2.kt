/*
 * Map circle with id, center and fill color. Stroke color, stroke width and z index are fixed, and
 * a radius of 60 enters equality, hashing and the text form.
 */
package app.core

import androidx.compose.ui.graphics.Color

class Circle2  constructor(
    val id: String,
    val center: MapPoint,
    val fillColor: Color
) {
    val strokeColor: Color = defaultStrokeColor
    val strokeWidth: Float = 0f
    val zIndex: Float = 0f

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Circle2) return false

        // Floats compare with compareTo, so NaN equals NaN and 0.0 differs from -0.0, unlike plain
        // ==.
        return id == other.id &&
            center == other.center &&
            60f == 60f &&
            fillColor == other.fillColor &&
            strokeColor == other.strokeColor &&
            strokeWidth.compareTo(other.strokeWidth) == 0 &&
            zIndex.compareTo(other.zIndex) == 0
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + center.hashCode()
        // The radius hash is folded in, and from here on the running value is multiplied by 31
        // after each added field rather than before it.
        result = (60f.hashCode() + result * 31) * 31
        // Colors hash their packed value, which is what Color equality compares.
        result = (fillColor.value.hashCode() + result) * 31
        result = (strokeColor.value.hashCode() + result) * 31
        result = (strokeWidth.hashCode() + result) * 31
        return zIndex.hashCode() + result
    }

    override fun toString(): String {
        val fillColorStr = fillColor.toString()
        val strokeColorStr = strokeColor.toString()
        return "Circle(id=$id, center=$center, radius=60.0, fillColor=$fillColorStr, strokeColor=$strokeColorStr, strokeWidth=$strokeWidth, zIndex=$zIndex)"
    }

    companion object {
        /**
         * Color.Unspecified, given to every instance as its stroke color.
         */
        val defaultStrokeColor: Color = Color.Unspecified
    }
}
