/*
 * Fixes GenericBase's type argument to Any and adds no members.
 */
package app.core

class ObjectSlot2 : GenericBase<Any>()
