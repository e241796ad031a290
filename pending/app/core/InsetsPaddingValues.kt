/*
 * Adapts window insets to padding values by reading each side from insets with density and
 * converting it to Dp through the same density. The left and right sides also take the layout
 * direction. Equality and hashing use both insets and density, so equal insets under different
 * densities make unequal instances.
 */
package app.core

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class InsetsPaddingValues(
    val insets: WindowInsets2,
    val density: Density2,
) : BoxScope2 {
    override fun calculateTopPadding(): Dp = density.toDp(insets.top(density))
    override fun calculateLeftPadding(direction: LayoutDirection): Dp = density.toDp(insets.left(direction, density))
    override fun calculateRightPadding(direction: LayoutDirection): Dp = density.toDp(insets.right(direction, density))
    override fun calculateBottomPadding(): Dp = density.toDp(insets.bottom(density))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsPaddingValues) return false
        if (insets != other.insets) return false
        if (density != other.density) return false
        return true
    }

    override fun hashCode(): Int {
        var result = insets.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "InsetsPaddingValues(" +
                "insets=$insets, " +
                "density=$density" +
                ")"
    }
}
