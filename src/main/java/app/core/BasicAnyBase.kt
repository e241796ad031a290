/*
 * Concrete GenericBase subclass typed on Any, with no added members.
 */
package app.core

class BasicAnyBase : GenericBase<Any>()
