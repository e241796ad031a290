package app.core

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.exp
import kotlin.math.ln

/**
 * Holds friction computation for a fling decay.
 *
 * @param friction The friction applied to the fling.
 * @param coefficient The physical coefficient applied together with friction to determine distance.
 */
class FlingDecay(val friction: Float, val coefficient: Float) {

    /**
     * x, y and flags are ignored; only friction and coefficient are kept.
     */
    constructor(x: Float, y: Float, friction: Float, coefficient: Float, flags: Int) : this(friction, coefficient)

    /** Derives the physical coefficient from the given [density]. */
    constructor(density: DisplayDensity, friction: Float) : this(
        friction,
        density.density * 386.0878f * 160.0f * 0.84f
    )

    /** Computes the [FlingInfo] for the given [initialVelocity]. */
    fun flingInfo(initialVelocity: Float): FlingInfo {
        // logDecay drops the sign of the velocity, so a negative velocity gives the same distance
        // and duration as a positive one.
        val logValue = logDecay(initialVelocity)
        val distance = (coefficient * friction *
            exp(((FlingConstants.decelerationRate / (FlingConstants.decelerationRate - 1.0)) * logValue))).toFloat()
        // The exp term is multiplied by 1000.0 and then truncated toward zero by toLong().
        val duration = (1000.0 * exp((logValue / (FlingConstants.decelerationRate - 1.0)))).toLong()
        return FlingInfo(initialVelocity, duration, distance)
    }

    /** Computes the log value to use for the distance calculation. */
    internal fun logDecay(initialVelocity: Float): Double =
        ln((abs(initialVelocity) * 0.35f).toDouble() / (friction * coefficient))

    /**
     * Computes the difference between the angle of the current point of [c] and the angle of its
     * first point, both taken around ([friction], [coefficient]), wrapped into one period.
     */
    fun computeDistance(c: PathMeasure2): Float {
        val distance = (atan2(
            (c.getY() - coefficient),
            (c.getX() - friction)
        ) - atan2(
            (c.points[1] - coefficient), (c.points[0] - friction)
        )) / (2f * PI.toFloat()) * VectorUtils.period
        // A remainder of almost a full period counts as zero
        val period = VectorUtils.period
        val remainder = VectorUtils.mod(distance, period)
        return if (remainder > period - 0.0001f) 0f else remainder
    }
}
