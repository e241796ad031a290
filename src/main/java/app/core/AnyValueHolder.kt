/*
 * Declares a GenericBase subclass typed to Any that adds no members.
 */
package app.core

internal class AnyValueHolder : GenericBase<Any>()
