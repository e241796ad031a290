/*
 * Memberless concrete subclass of GenericBase, using Any as type argument.
 */
package app.core

class BlankAnyBase : GenericBase<Any>()
