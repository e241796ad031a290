/*
 * An immutable holder for one keyframe's vector value, easing and arc mode, with equality over all
 * three.
 */
package app.core

internal class VectorizedKeyframeSpecElementInfo(
    val vectorValue: VectorValue,
    val easing: EasingCurve,
    val arcMode: ArcMode
) {

    override fun toString(): String {
        return "VectorizedKeyframeSpecElementInfo(vectorValue=$vectorValue, easing=$easing, arcMode=$arcMode)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorizedKeyframeSpecElementInfo) return false

        if (vectorValue != other.vectorValue) return false
        if (easing != other.easing) return false
        if (arcMode != other.arcMode) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order: hash = (vectorValue * 31 + easing) * 31 +
        // arcMode.
        var result = vectorValue.hashCode()
        result = 31 * result + easing.hashCode()
        result = 31 * result + arcMode.hashCode()
        return result
    }
}
