/*
 * Inline value class that wraps a String in a distinct type.
 */
package app.core

@kotlin.jvm.JvmInline
public value class SignedBinding(val value: String)
