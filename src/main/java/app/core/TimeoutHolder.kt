/*
 * Declares TimeoutHolder, a GenericBase of Any constructed only within this module.
 */
package app.core

public class TimeoutHolder internal constructor() : GenericBase<Any>()
