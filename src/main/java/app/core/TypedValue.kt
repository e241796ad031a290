package app.core

/** A value together with its type. */
interface TypedValue {
    val type: TypeNode
    val value: Any
}
