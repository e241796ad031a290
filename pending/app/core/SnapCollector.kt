/*
 * Collects maps from Float anchor offsets to values and settles a state on one anchor. Kind 0
 * drives an androidx.compose.material state and any other kind a carousel state, using the same
 * steps. Each emission finds the anchors at or around the state's target offset, picks one by
 * comparing velocity with a threshold, and passes that anchor's mapped value to b, or else calls a
 * with the current offset.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class SnapCollector(
    val owner: Any?,
    val velocity: Float,
    val kind: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The cast is unchecked: a non-Map throws, but the Float keys are not verified here
        // because of erasure.
        collectValue(value as Map<Float, *>)
    }

    suspend fun collectValue(value: Map<Float, *>) {
        when (kind) {
            0 -> {
                val state = owner as androidx.compose.material.m1
                // The !! throws NullPointerException when offsetOf gives null for the current
                // value.
                val currentOffset = value.offsetOf(state.c.value)!!
                val targetOffset = state.e.value
                val velocityThreshold = state.n.j()
                val computeTarget = state.m.value

                // A 0.001 tolerance lets an anchor that close to the target count on either side.
                // With keys 0, 100 and 200, target 150 gives 100 and 200, while target 100.0004
                // gives 100 on both sides, which collapses to one anchor.
                val upperBound = targetOffset + 0.001
                val lowerBound = targetOffset - 0.001

                val upperCandidate = value.keys.filter { it <= upperBound }.maxOrNull()
                val lowerCandidate = value.keys.filter { it >= lowerBound }.minOrNull()

                // Empty keys leave both sides null and the list empty. A target past every anchor
                // leaves one side null.
                val nearestAnchors = when {
                    upperCandidate == null -> listOfNotNull(lowerCandidate)
                    lowerCandidate == null -> listOf(upperCandidate)
                    upperCandidate == lowerCandidate -> listOf(upperCandidate)
                    else -> listOf(upperCandidate, lowerCandidate)
                }

                val targetValue: Float
                when (nearestAnchors.size) {
                    0 -> {
                        targetValue = currentOffset
                    }

                    1 -> {
                        targetValue = nearestAnchors[0]
                    }

                    else -> {
                        val a = nearestAnchors[0]
                        val b = nearestAnchors[1]
                        // When current is at or below target, the second anchor wins if velocity
                        // reaches the threshold or target reaches computeTarget(a, b). Otherwise
                        // it wins only if velocity stays above the negative threshold and target
                        // exceeds computeTarget(b, a). Example: a 100, b 200, velocity 0, current
                        // 120, target 160, with computeTarget giving 150, selects 200.
                        targetValue = if (currentOffset <= targetOffset) {
                            val isCloseEnough =
                                velocity >= velocityThreshold || !(targetOffset < computeTarget(a, b))
                            if (isCloseEnough) b else a
                        } else {
                            val isCloseEnough = !(velocity <= -velocityThreshold) &&
                                    (targetOffset > computeTarget(b, a))
                            if (isCloseEnough) b else a
                        }
                    }
                }

                val key = value[targetValue]
                // The value goes to b only when the map holds one for the chosen anchor and b
                // returns true for it. Otherwise a gets the current offset.
                if (key != null && state.b.invoke(key) as Boolean) {
                    state.b(key)
                } else {
                    state.a(currentOffset, state.a)
                }
            }

            else -> {
                // Same selection as kind 0, against the carousel state's fields.
                val state = owner as androidx.constraintlayout.compose.carousel.e
                val currentValue = androidx.constraintlayout.compose.carousel.a.a(value, state.c.value)!!
                val targetValue = state.e.j()
                val velocityThreshold = state.n.j()
                val anchorSelector = state.m.value

                val prevAnchor = value.keys.filter { it <= targetValue + 0.001 }.maxOrNull()
                val nextAnchor = value.keys.filter { it >= targetValue - 0.001 }.minOrNull()

                val anchors = when {
                    prevAnchor == null -> listOfNotNull(nextAnchor)
                    nextAnchor == null -> listOf(prevAnchor)
                    prevAnchor == nextAnchor -> listOf(prevAnchor)
                    else -> listOf(prevAnchor, nextAnchor)
                }

                val resolvedTarget = when (anchors.size) {
                    0 -> currentValue
                    1 -> anchors[0]
                    else -> {
                        val first = anchors[0]
                        val second = anchors[1]
                        if (currentValue <= targetValue) {
                            val shouldPick = velocity >= velocityThreshold ||
                                    !(targetValue < anchorSelector(first, second))
                            if (shouldPick) second else first
                        } else {
                            val shouldPick = !(velocity <= -velocityThreshold) &&
                                    (targetValue > anchorSelector(second, first))
                            if (shouldPick) second else first
                        }
                    }
                }

                val mapped = value[resolvedTarget]
                if (mapped != null && state.b.invoke(mapped) as Boolean) {
                    state.b(mapped)
                } else {
                    state.a(currentValue, state.a_3)
                }
            }
        }
    }
}
