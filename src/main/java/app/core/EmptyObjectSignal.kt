/*
 * Specializes GenericBase to Any? and adds no state or behavior of its own.
 */
package app.core

public class EmptyObjectSignal : GenericBase<Any?>()
