/*
 * Empty subclass of GenericBase fixed to type argument Any; it adds no members.
 */
package app.core

public class Placeholder09 : GenericBase<Any>()
