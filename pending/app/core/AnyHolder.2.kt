/*
 * Binds GenericBase to the Any type and adds no members of its own.
 */
package app.core

class AnyHolder : GenericBase<Any>()
