/*
 * Describes a repeating animation by iteration count, the nested duration-based spec in easing,
 * repeat mode and initial start offset. Equality and hashing cover all four fields, and vectorize
 * turns the spec into a VectorizedRepeatableSpec.
 */
package app.core

import androidx.compose.animation.core.RepeatMode

class RepeatableAnimationSpec(
    val iterations: Int,
    easing: BasicDurationSpec,
    val repeatMode: RepeatMode,
    val initialStartOffset: Long
) : FiniteAnimationSpec {

    val easing: DurationBasedAnimationSpec = easing

    override fun equals(other: Any?): Boolean {
        return (other is RepeatableAnimationSpec) &&
                other.iterations == this.iterations &&
                other.easing == this.easing &&
                other.repeatMode == this.repeatMode &&
                other.initialStartOffset == this.initialStartOffset
    }

    override fun hashCode(): Int {
        var result = iterations
        result = 31 * result + easing.hashCode()
        result = 31 * result + repeatMode.hashCode()
        result = 31 * result + initialStartOffset.hashCode()
        return result
    }

    /**
     * The nested spec is vectorized with the same converter, while count, mode and offset pass
     * through unchanged.
     */
    override fun vectorize(converter: TwoWayConverter): VectorizedFiniteAnimationSpec {
        return VectorizedRepeatableSpec(
            iterations,
            easing.vectorize(converter),
            repeatMode,
            initialStartOffset
        )
    }
}
