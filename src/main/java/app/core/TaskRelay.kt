/*
 * Declares TaskRelay, a GenericBase of Any constructed only within this module.
 */
package app.core

public class TaskRelay internal constructor() : GenericBase<Any>()
