/*
 * Animates a multi-dimensional vector by running one per-dimension animation from animationSpec on
 * each component. The value, velocity and end-velocity results are written into three cached
 * vectors. Each is created on first use from the incoming vector and then overwritten on every
 * call, so a returned vector changes on the next call of the same method. The duration is the
 * longest among the dimensions.
 */
package app.core

class VectorizedKeyframeSpec(animations: UniformAnimations) : VectorizedAnimation {
    lateinit var valueVector: AnimationVector
    lateinit var velocityVector: AnimationVector
    lateinit var endVelocityVector: AnimationVector
    val animationSpec: DimensionAnimations = animations

    /**
     * Builds the per-dimension animations from a single FloatSpec through UniformAnimations.
     */
    constructor(keyframes: FloatSpec) : this(UniformAnimations(keyframes))

    /**
     * Starts at 0 and keeps the maximum, so dimensions lasting 300 ms and 500 ms give 500 ms; a
     * vector of size zero gives 0.
     */
    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long {
        var result = 0L
        repeat(initialValue.size()) { index ->
            result = result.coerceAtLeast((animationSpec as UniformAnimations).get(index).getDurationNanos(initialValue.get(index), targetValue.get(index), initialVelocity.get(index)))
        }
        return result
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (!::velocityVector.isInitialized) {
            velocityVector = CommonUtils.newInstance(initialVelocity)
        }
        // The loop length comes from the cached vector, so later calls use the size of the vector
        // seen on the first call.
        for (i in 0 until velocityVector.size()) {
            velocityVector.set((animationSpec as UniformAnimations).get(i).getVelocityFromNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i), playTimeNanos), i)
        }
        return velocityVector
    }

    override fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (!::endVelocityVector.isInitialized) {
            endVelocityVector = CommonUtils.newInstance(initialVelocity)
        }
        for (i in 0 until endVelocityVector.size()) {
            endVelocityVector.set((animationSpec as UniformAnimations).get(i).getEndVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)), i)
        }
        return endVelocityVector
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        if (!::valueVector.isInitialized) {
            valueVector = CommonUtils.newInstance(initialValue)
        }
        for (i in 0 until valueVector.size()) {
            valueVector.set((animationSpec as UniformAnimations).get(i).getValueFromNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i), playTimeNanos), i)
        }
        return valueVector
    }
}
