/*
 * Specializes GenericBase for Any, adding no members of its own.
 */
package app.core

class ObjectHolder2 : GenericBase<Any>()
