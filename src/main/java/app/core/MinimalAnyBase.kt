/*
 * Concrete subclass of GenericBase over Any, with no members of its own.
 */
package app.core

class MinimalAnyBase : GenericBase<Any>()
