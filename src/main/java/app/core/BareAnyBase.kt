/*
 * Concrete GenericBase subclass with type argument Any, adding no members.
 */
package app.core

class BareAnyBase : GenericBase<Any>()
