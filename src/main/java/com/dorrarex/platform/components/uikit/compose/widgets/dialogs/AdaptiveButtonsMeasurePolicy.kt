/*
 * Lays out dialog buttons in a row when they fit the available width, and in a column otherwise.
 * Each child is measured once with the incoming constraints, then the combined widths and heights
 * decide the direction. The placeHorizontally and placeVertically helpers then place the children
 * inside the chosen size.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class AdaptiveButtonsMeasurePolicy(private val spacing: Dp) : MeasurePolicy {

    override fun MeasureScope.measure(measures: List<Measurable>, constraints: Constraints): MeasureResult {
        val scope = this
        // Children get the parent's full constraints, so every button keeps its natural width in
        // both branches.
        val placeables = measures
            .map { measurable -> measurable.measure(constraints) }

        val childWidth = placeables.sumOf { it.width } // Суммарная ширина детей
        // The gap count is size minus one, clamped at zero. An empty list therefore gives width 0,
        // which always fits, so the column branch never sees zero children.
        val totalWidth = childWidth + spacing.roundToPx() * (placeables.size - 1).coerceAtLeast(0)// Суммарная ширина детей плюс ширина спасера между детьми
        val totalHeight = placeables.maxOfOrNull { it.height } ?: 0
        // Если весь контент помещается, то возвращаем результат в одну линию, иначе изменяем положение + спасер в вертикальную линию дочерних детей
        return if (totalWidth <= constraints.maxWidth) {
            scope.layout(
                width = totalWidth,
                height = totalHeight
            ) {
                placeHorizontally(placeables, scope, spacing)
            }
        } else {
            // Example with buttons 120 and 150 px wide and 8 px spacing: the row needs 278 px, so
            // a maxWidth of 250 lands here. The height is then both heights plus 8 px, and the
            // width is 150.
            val totalHeightVertical = placeables.sumOf { it.height } +
                    spacing.roundToPx() * (placeables.size - 1)
            val totalWidthVertical = placeables.maxOfOrNull { it.width } ?: 0
            scope.layout(
                width = totalWidthVertical,
                height = totalHeightVertical
            ) {
                placeVertically(placeables, totalWidthVertical, scope, spacing)
            }
        }
    }
}
