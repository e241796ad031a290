/*
 * A memberless GenericBase<Any?> subclass whose behavior all comes from GenericBase.
 */
package app.core

public class EmptyObjectSubject : GenericBase<Any?>()
