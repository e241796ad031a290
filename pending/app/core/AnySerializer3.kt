/*
 * Declares an ObjectSerializer specialised to Any, with no members of its own.
 */
package app.core

class AnyObjectSerializer : ObjectSerializer<Any>()
