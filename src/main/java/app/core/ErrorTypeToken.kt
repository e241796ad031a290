/*
 * Empty GenericBase<Any> subclass with no state or members of its own.
 */
package app.core

internal class ErrorTypeToken() : GenericBase<Any>()
