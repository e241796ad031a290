/*
 * Rescales a raw alpha to its 0..1 position within range, then passes the result to listener.
 */
package com.torvodor.views

import kotlin.ranges.ClosedRange

internal class InterpolatedBackgroundAlphaChangedListener(
    private val range: ClosedRange<Float>,
    private val listener: (Float) -> Unit
) : (Float) -> Unit {

    override fun invoke(alpha: Float) {
        // Clamping first keeps the output within 0..1. For example, range 0.5..1 with alpha 0.75
        // gives 0.5, and alpha 0.2 gives 0.
        val alphaGradualBack =
            ((alpha.coerceIn(range.start, range.endInclusive) - range.start) / (range.endInclusive - range.start))
        listener.invoke(alphaGradualBack)
    }
}
