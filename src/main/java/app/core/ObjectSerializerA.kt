/*
 * Declares an ObjectSerializer over Any? that adds no members.
 */
package app.core

class ObjectSerializerA: ObjectSerializer<Any?>()
