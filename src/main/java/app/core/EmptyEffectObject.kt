/*
 * Subclass of GenericBase over Any that declares no members of its own.
 */
package app.core

internal class EmptyEffectObject : GenericBase<Any>()
