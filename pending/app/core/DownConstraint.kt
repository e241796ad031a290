/*
 * Type constraint met by every type when its bound is TOP, and otherwise only by types its bound
 * includes.
 */
package app.core

internal data class DownConstraint(private val type: TypeNode) : TypeConstraint() {
    private val isTop: Boolean = type == TypeNode.TOP

    override fun isSubtypeOf(other: TypeNode): Boolean = isTop || type.includes(other)

    override fun toString(): String = "Down(type=$type)"
}
