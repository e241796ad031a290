/*
 * Converts the initial value to startVector through the TwoWayConverterImpl, copies the initial
 * velocity into endVector, and hands the math to a VectorizedFloatDecaySpec built from the decay
 * spec's float spec. That state object also holds scratch vectors, valueVector and velocityVector,
 * which are created on first use and then filled in place by the methods here.
 */
package app.core

import kotlin.ranges.coerceIn

/**
 * [VectorizedAnimation] implementation based on [VectorizedFloatDecaySpec]. This animation
 * calculates its target value, duration and end velocity before starting, so that as the
 * animation plays, each new animation value is calculated based on the new play time.
 */
class VectorizedAnimationState(
    deceleration: DecayAnimationSpec,
    override val typeConverter: TwoWayConverter,
    val initialValue: Any?,
    initialVelocityVector: AnimationVector
) : VectorizedAnimation {
    val state = VectorizedFloatDecaySpec((deceleration as DecayAnimationSpecImpl).floatDecaySpec)

    val startVector: AnimationVector =
        (typeConverter as TwoWayConverterImpl).convertToVector.invoke(initialValue) as AnimationVector

    val endVector: AnimationVector = AnimationVectors.copy(initialVelocityVector)

    /**
     * The target is the decay spec's resting point for the start vector and initial velocity,
     * converted back to the value type.
     */
    override val targetValue: Any? =
        (typeConverter as TwoWayConverterImpl).convertFromVector.invoke(
            state.getTargetValue(startVector, initialVelocityVector)
        )

    override fun isInfinite(): Boolean {
        return false
    }

    override val durationNanos: Long

    val velocityVector: AnimationVector

    /**
     * Once isFinishedFromNanos reports true, this returns the clamped end velocity computed in
     * init; before that, it returns the decay spec's velocity vector at the given play time.
     */
    override fun getValueFromNanos(playTimeNanos: Long): AnimationVector {
        if (isFinishedFromNanos(playTimeNanos)) {
            return velocityVector
        }
        return state.getVelocityFromNanos(playTimeNanos, startVector, endVector)
    }

    override fun getVelocityFromNanos(playTimeNanos: Long): Any? {
        if (isFinishedFromNanos(playTimeNanos)) {
            return targetValue
        }
        val convertFromVector = (typeConverter as TwoWayConverterImpl).convertFromVector
        // The state's valueVector is created once from the shape of startVector and then reused,
        // so each call overwrites the previous result before converting it.
        if (state.valueVector == null) {
            state.valueVector = AnimationVectors.newInstance(startVector)
        }
        val valueVector = state.valueVector
            ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
        for (i in 0 until valueVector.size()) {
            val target = state.valueVector
                ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
            val startValue = startVector.get(i)
            val startVelocity = endVector.get(i)
            // Each dimension decays on its own, from its own start value and start velocity, at
            // the same play time.
            target.set(state.floatDecaySpec.getValueFromNanos(startValue, playTimeNanos, startVelocity), i)
        }
        val result = state.valueVector
            ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
        return convertFromVector.invoke(result)
    }

    init {
        if (state.velocityVector == null) {
            state.velocityVector = AnimationVectors.newInstance(startVector)
        }
        val velocityTemplate = state.velocityVector
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")

        // Animation duration is the *longest* among each of the element animations.
        var maxDurationNanos = 0L
        // Dimensions are counted on a fresh instance of startVector, so the initial velocity needs
        // at least that many entries.
        val dimensions = velocityTemplate.size()
        for (i in 0 until dimensions) {
            val velocity = initialVelocityVector.get(i)
            // For example, if one dimension's velocity decays in 300 ms and another's in 500 ms,
            // durationNanos becomes 500 ms expressed in nanoseconds.
            maxDurationNanos = maxOf(maxDurationNanos, state.floatDecaySpec.getDurationNanos(velocity))
        }
        durationNanos = maxDurationNanos

        velocityVector = AnimationVectors.copy(
            state.getVelocityFromNanos(durationNanos, startVector, initialVelocityVector)
        )

        // Limit the calculated velocity vector to max velocity
        for (i in 0 until velocityVector.size()) {
            val maxVelocity = state.maxVelocity
            // With a maxVelocity of 1000, a computed end velocity of -1500 becomes -1000, and 200
            // stays 200.
            velocityVector.set(velocityVector.get(i).coerceIn(-maxVelocity, maxVelocity), i)
        }
    }
}
