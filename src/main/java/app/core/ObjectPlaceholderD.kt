/*
 * Extends GenericBase over Any without adding any members or constructors.
 */
package app.core

class ObjectPlaceholderD : GenericBase<Any>()
