/*
 * Concrete GenericBase subclass typed on Any, adding nothing further.
 */
package app.core

class SimpleAnyBase : GenericBase<Any>()
