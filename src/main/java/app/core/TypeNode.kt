package app.core

/** The type a typed value carries (Value in TypedValue2.kt). */
interface TypeNode
