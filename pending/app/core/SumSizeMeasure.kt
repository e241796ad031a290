/*
 * Combines two SizeMeasure instances into one by adding their values side by side, so insets or
 * offsets can be stacked. Each side query goes to both parts with the same direction and density.
 * Equality, hashing and text form all depend on the two parts and on their order.
 */
package app.core

import androidx.compose.ui.unit.LayoutDirection

internal class SumSizeMeasure(
    private val first: SizeMeasure,
    private val second: SizeMeasure,
) : SizeMeasure {
    /**
     * Example: if first gives 8 and second gives 4 for the left side, the result is 12.
     */
    override fun left(layoutDirection: LayoutDirection, density: ScreenDensity): Int {
        return first.left(layoutDirection, density) + second.left(layoutDirection, density)
    }

    override fun top(density: ScreenDensity): Int {
        return first.top(density) + second.top(density)
    }

    override fun right(layoutDirection: LayoutDirection, density: ScreenDensity): Int {
        return first.right(layoutDirection, density) + second.right(layoutDirection, density)
    }

    override fun bottom(density: ScreenDensity): Int {
        return first.bottom(density) + second.bottom(density)
    }

    /**
     * Order matters here, so (a + b) does not equal (b + a) unless a equals b.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SumSizeMeasure) return false
        return other.first == first && other.second == second
    }

    override fun hashCode(): Int {
        // Uses the same parts in the same order as equals, so equal sums always hash alike.
        return first.hashCode() + 31 * second.hashCode()
    }

    override fun toString() = "($first + $second)"
}
