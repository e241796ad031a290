/*
 * Declares ResultRelay, a GenericBase of Any constructed only within this module.
 */
package app.core

public class ResultRelay internal constructor() : GenericBase<Any>()
