/*
 * Adapts a ContentMeasurePolicy to MeasurePolicy2. Every callback, measure and the four intrinsic
 * sizes, ignores the measurables it is handed and gathers the children itself with
 * childMeasurablesOf on its receiver. It forwards them, with the constraints or the given width or
 * height, to the matching member of measurePolicy. As a data class, two instances are equal when
 * they wrap equal policies.
 */
package app.core

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.n
import androidx.compose.ui.unit.Constraints

internal data class MultiContentMeasurePolicyImpl(
    val measurePolicy: ContentMeasurePolicy,
) : MeasurePolicy2 {
    // The passed measurables are not used; the children are collected from the scope itself.
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The list is rebuilt on every call, and no children are stored in this class between
        // measures.
        val mutableMeasurables = childMeasurablesOf(this)
        return with(measurePolicy) { measure(mutableMeasurables, constraints) }
    }

    /**
     * The intrinsic callbacks also drop their measurables parameter and pass the height or width
     * on unchanged.
     */
    override fun n.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        val mutableMeasurables = childMeasurablesOf(this)
        return with(measurePolicy) { minWidth(mutableMeasurables, height) }
    }

    override fun n.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        val mutableMeasurables = childMeasurablesOf(this)
        return with(measurePolicy) { minHeight(mutableMeasurables, width) }
    }

    override fun n.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int {
        val mutableMeasurables = childMeasurablesOf(this)
        return with(measurePolicy) { maxWidth(mutableMeasurables, height) }
    }

    override fun n.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int {
        val mutableMeasurables = childMeasurablesOf(this)
        return with(measurePolicy) { maxHeight(mutableMeasurables, width) }
    }
}
