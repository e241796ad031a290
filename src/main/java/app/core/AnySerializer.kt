/*
 * An ObjectSerializer for Any that adds no members of its own.
 */
package app.core

class AnySerializer : ObjectSerializer<Any>()
