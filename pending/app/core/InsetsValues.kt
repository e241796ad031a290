/*
 * Holds a named set of integer insets in a state holder, so every read and replacement of the
 * values goes through that state. The padding getters ignore layout direction and density and
 * return the stored sides unchanged.
 */
package app.core

import androidx.compose.ui.unit.LayoutDirection

class InsetsValues(values: IntInsets, val name: String) : WindowInsets2 {
    val state: StateValue = androidx.compose.runtime.r0.g(values)

    /**
     * The setter requires state to be a MutableStateValue; otherwise the cast throws.
     */
    var values: IntInsets
        get() = state.value as IntInsets
        set(value) {
            (state as MutableStateValue).value = value
        }

    override fun calculateLeftPadding(
        layoutDirection: LayoutDirection,
        density: ScreenDensity,
    ): Int {
        return values.left
    }

    override fun calculateTopPadding(density: ScreenDensity): Int {
        return values.top
    }

    override fun calculateRightPadding(
        layoutDirection: LayoutDirection,
        density: ScreenDensity,
    ): Int {
        return values.right
    }

    override fun calculateBottomPadding(density: ScreenDensity): Int {
        return values.bottom
    }

    /**
     * Equality looks only at the current values, while hashCode looks only at name.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InsetsValues) return false
        return values == other.values
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "$name(left=${values.left}, top=${values.top}, right=${values.right}, bottom=${values.bottom})"
    }
}
