/*
 * GenericBase typed to Any, with no members of its own.
 */
package app.core

class ObjectProvider : GenericBase<Any>()
