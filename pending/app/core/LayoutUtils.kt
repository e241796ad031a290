/*
 * Helpers that build Compose Constraints from size inputs and reuse one shared layout object for
 * the default arrangement and alignment pair.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Constraints

object LayoutUtils {
    fun computeConstraints(
        max: Int,
        min: Int,
        errorLength: Int,
        hasErrorText: Boolean,
    ): Constraints {
        val minKeyTextWidth = max
        val desiredErrorWidth = min
        // Without error text the inputs pass straight through: minWidth 0, maxWidth errorLength,
        // minHeight max, maxHeight min.
        if (hasErrorText.not()) return Constraints(0, errorLength, minKeyTextWidth, desiredErrorWidth)
        val errorWidth = minOf(minKeyTextWidth, 262142)
        // Both heights are capped at 262142, and an infinite min stays infinite.
        val errorHeight =
            if (min == Constraints.Infinity) {
                Constraints.Infinity
            } else {
                minOf(
                    min,
                    262142,
                )
            }
        // The width budget comes from maxDimensionFor of the height, or of the width when the
        // height is unbounded; for example, max 300 and min 500 pass 500.
        val errorSpace =
            maxDimensionFor(if (errorHeight == Constraints.Infinity) errorWidth else errorHeight)
        return Constraints(
            minOf(errorSpace, 0),
            if (errorLength == Constraints.Infinity) {
                Constraints.Infinity
            } else {
                minOf(errorSpace, errorLength)
            },
            errorWidth,
            errorHeight,
        )
    }

    /**
     * Shared instance returned for the default pair, so that case needs no remembered slot.
     */
    val defaultLayout =
        androidx.compose.foundation.layout.j(
            androidx.compose.foundation.layout.c.c,
            Alignments.defaultVertical,
        )

    @Composable
    fun rememberPaddingValues(
        horizontal: HorizontalArrangement,
        vertical: AlignmentVertical,
    ) =
        if ((horizontal == androidx.compose.foundation.layout.c.c) && vertical == Alignments.defaultVertical) {
            defaultLayout
        } else {
            // Any other pair is remembered, keyed on both arguments, and rebuilt only when either
            // one changes.
            remember(
                horizontal,
                vertical,
            ) {
                androidx.compose.foundation.layout.j(
                    horizontal,
                    vertical,
                )
            }
        }
}
