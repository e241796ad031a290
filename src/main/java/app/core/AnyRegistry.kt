/*
 * Specializes GenericBase with type argument Any and adds no members of its own.
 */
package app.core

class AnyRegistry : GenericBase<Any>()
