/*
 * Holds a blur's two radii and edge mode as a value type, with equality and toString built from
 * all three fields.
 */
package app.core

/**
 * Blur effect with horizontal and vertical radii and an edge treatment.
 */
public class BlurEffect(
    public val radiusX: Float,
    public val radiusY: Float,
    public val edgeTreatment: Int
) : ColorFilterHolder() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlurEffect) return false

        if (radiusX != other.radiusX) return false
        if (radiusY != other.radiusY) return false
        // Edge modes are compared through isSameTileMode rather than by raw int, and toString
        // prints the mode through tileModeName.
        if (!isSameTileMode(edgeTreatment, other.edgeTreatment)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = radiusX.hashCode() * 31
        result = HashCombiner.mix(radiusY, result, 31)
        result = edgeTreatment.hashCode() + result
        return result
    }

    override fun toString(): String {
        return "BlurEffect(" +
            "renderEffect=null, " +
            "radiusX=$radiusX, " +
            "radiusY=$radiusY, " +
            "edgeTreatment=${tileModeName(edgeTreatment)}" +
            ")"
    }
}
