/*
 * Declares ReplayBinder, a GenericBase of Any constructed only within this module.
 */
package app.core

public class ReplayBinder internal constructor() : GenericBase<Any>()
