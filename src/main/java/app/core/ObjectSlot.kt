/*
 * An ObjectSerializer with the type argument Any? and no members of its own.
 */
package app.core

class ObjectSlot : ObjectSerializer<Any?>()
