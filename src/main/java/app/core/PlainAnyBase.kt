/*
 * Empty concrete GenericBase subclass whose type argument is Any.
 */
package app.core

class PlainAnyBase : GenericBase<Any>()
