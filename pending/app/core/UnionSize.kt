/*
 * Combines two insets by taking the larger value on each side, so the result covers both. Equality
 * and hashing depend on both parts in their given order.
 */
package app.core

import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max

/**
 * Insets that are the union ([max]) of two other insets.
 */
class UnionSize(val first: WindowInsets2, val second: WindowInsets2) : WindowInsets2 {
    override fun getTop(density: ScreenDensity): Int = max(
        first.getTop(density),
        second.getTop(density)
    )

    /**
     * The layout direction is passed to both parts unchanged, and the larger left value wins.
     */
    override fun getLeft(layoutDirection: LayoutDirection, density: ScreenDensity): Int = max(
        first.getLeft(layoutDirection, density),
        second.getLeft(layoutDirection, density)
    )

    override fun getBottom(density: ScreenDensity): Int = max(
        first.getBottom(density),
        second.getBottom(density)
    )

    override fun getRight(layoutDirection: LayoutDirection, density: ScreenDensity): Int = max(
        first.getRight(layoutDirection, density),
        second.getRight(layoutDirection, density)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnionSize) return false

        // Order matters: UnionSize(a, b) equals UnionSize(b, a) only when a equals b.
        return other.first == first && other.second == second
    }

    override fun hashCode(): Int {
        return second.hashCode() * 31 + first.hashCode()
    }

    override fun toString() = "($first ∪ $second)"
}
