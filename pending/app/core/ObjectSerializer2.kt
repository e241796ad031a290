/*
 * A RegularObjectSerializer for Any with no members of its own.
 */
package app.core

class ObjectSerializer : RegularObjectSerializer<Any>()
