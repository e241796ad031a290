/*
 * Builds packed layout constraints and picks a layout policy for a direction and vertical
 * alignment.
 */
package app.core

import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.v
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object LayoutConstraintUtils {
  val DefaultLayoutPolicy =
    v(c.a, AlignmentValues.centerVertically)

  // When bounded, widths are capped at 262142 and the height bounds follow from the resolved width.
  fun createConstraints(
    minWidth: Int,
    maxWidth: Int,
    maxHeight: Int,
    hasBoundedDimensions: Boolean,
  ): Long {
    return if (hasBoundedDimensions) {
      // The Int.MAX_VALUE check below keeps an unbounded max width unbounded; only finite widths
      // get capped.
      val resolvedMinWidth = minWidth.coerceAtMost(262142)
      val resolvedMaxWidth =
        if (maxWidth == Int.MAX_VALUE) maxWidth
        else maxWidth.coerceAtMost(262142)
      // With an unbounded max width, the min width drives the height limit, so minWidth 500 with
      // maxWidth Int.MAX_VALUE derives it from 500.
      val heightLimit = ConstraintMath.heightLimitFor(
        if (resolvedMaxWidth == Int.MAX_VALUE) resolvedMinWidth else resolvedMaxWidth
      )
      // An unbounded max height stays unbounded; otherwise the derived limit is clamped to the
      // caller's maxHeight.
      val resolvedMaxHeight =
        if (maxHeight == Int.MAX_VALUE) maxHeight
        else heightLimit.coerceAtMost(maxHeight)
      ConstraintMath.constraintsOf(
        resolvedMinWidth,
        resolvedMaxWidth,
        heightLimit.coerceAtMost(0),
        resolvedMaxHeight,
      )
    } else {
      // Unbounded mode passes the widths and max height through unchanged, with a min height of 0.
      ConstraintMath.constraintsOf(minWidth, maxWidth, 0, maxHeight)
    }
  }

  @Composable
  fun rememberLayoutPolicy(
    direction: layoutDirection,
    alignment: VerticalAlignment,
  ): v {
    // The default combination reuses one shared instance; any other is remembered by both keys and
    // rebuilt only when one changes.
    return if (direction == c.a && alignment == AlignmentValues.centerVertically) {
      DefaultLayoutPolicy
    } else {
      remember(direction, alignment) { v(direction, alignment) }
    }
  }
}
