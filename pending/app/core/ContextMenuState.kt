/*
 * Holds a status that starts at fj1.a, and bases equality, hashing and text form on its current
 * value, so instances with matching statuses compare equal.
 */
package app.core

class ContextMenuState {

    private val statusState: fq5<hj1> =
        androidx.compose.runtime.r0.g(fj1.a)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ContextMenuState) return false
        return other.statusState.value == statusState.value
    }

    override fun hashCode(): Int = statusState.value.hashCode()

    override fun toString(): String = "ContextMenuState(status=${statusState.value})"
}
