/*
 * Declares StateRelay, a GenericBase of Any constructed only within this module.
 */
package app.core

public class StateRelay internal constructor() : GenericBase<Any>()
