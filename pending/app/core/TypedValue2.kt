package app.core

/**
 * A value paired with its [TypeNode].
 */
data class Value(override val type: TypeNode, override val value: Any) : TypedValue
