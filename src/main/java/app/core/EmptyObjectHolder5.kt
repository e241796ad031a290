/*
 * Subclass of GenericBase<Any> adding nothing, created through the no-argument super constructor.
 */
package app.core

public class EmptyObjectHolder5 : GenericBase<Any>()
