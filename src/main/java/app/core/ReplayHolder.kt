/*
 * Declares ReplayHolder, a GenericBase of Any constructed only within this module.
 */
package app.core

public class ReplayHolder internal constructor() : GenericBase<Any>()
