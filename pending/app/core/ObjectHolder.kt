/*
 * Internal holder specialization of GenericBase for values typed as Any.
 */
package app.core

internal class ObjectHolder : GenericBase<Any>()
