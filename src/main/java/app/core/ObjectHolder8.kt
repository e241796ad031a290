/*
 * Specializes GenericBase for Any, with only the inherited no-arg constructor.
 */
package app.core

class ObjectHolder8 : GenericBase<Any>()
