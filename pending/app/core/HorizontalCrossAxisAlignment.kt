/*
 * Gives a cross-axis offset by asking the horizontal AlignmentSpec to align within 0 and size for
 * the layout direction. Equality, hashing and printing depend only on that spec.
 */
package app.core

import androidx.compose.ui.unit.LayoutDirection

internal class HorizontalCrossAxisAlignment(
    val horizontal: AlignmentSpec
) : AppUtils() {
    override fun computeAlignment(size: Int, layoutDirection: LayoutDirection): Int =
        horizontal.align(0, size, layoutDirection)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalCrossAxisAlignment) return false

        if (horizontal != other.horizontal) return false

        return true
    }

    override fun hashCode(): Int {
        return horizontal.hashCode()
    }

    override fun toString(): String {
        return "HorizontalCrossAxisAlignment(horizontal=$horizontal)"
    }
}
