package app.core

import androidx.compose.animation.core.RepeatMode

/**
 * [RepeatingSpec] runs [animation] repeatedly, restarting or reversing it after each run
 * according to [repeatMode], starting at [initialStartOffset].
 *
 * @param animation the animation that's being repeated
 * @param repeatMode whether the animation should restart or reverse upon finishing a single run.
 */
class RepeatingSpec(
    val animation: DurationBasedAnimationSpec<Float>,
    val repeatMode: RepeatMode,
    val initialStartOffset: StartOffset
) : AnimationSpec<Float> {

    /**
     * There is no iteration count. The vectorized spec repeats without end, and repeatMode and
     * initialStartOffset pass through unchanged.
     */
    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<Float, V>): VectorizedAnimationSpec<V> {
        return VectorizedInfiniteRepeatableSpec(animation.vectorize(converter), repeatMode, initialStartOffset)
    }

    override fun equals(other: Any?): Boolean {
        return other is RepeatingSpec &&
            other.animation == animation &&
            other.repeatMode == repeatMode &&
            other.initialStartOffset == initialStartOffset
    }

    /**
     * Combines the same three fields that equals compares, so equal specs hash alike.
     */
    override fun hashCode(): Int {
        var result = animation.hashCode()
        result = 31 * result + repeatMode.hashCode()
        result = 31 * result + initialStartOffset.hashCode()
        return result
    }
}
