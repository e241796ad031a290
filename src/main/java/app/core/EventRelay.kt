/*
 * Declares EventRelay, a GenericBase of Any that only this module can construct.
 */
package app.core

public class EventRelay internal constructor() : GenericBase<Any>()
