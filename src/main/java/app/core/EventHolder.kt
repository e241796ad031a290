/*
 * Specializes GenericBase to Any? and adds no members or constructors.
 */
package app.core

internal class EventHolder : GenericBase<Any?>()
