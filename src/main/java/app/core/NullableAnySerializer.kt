/*
 * ObjectSerializer specialized to Any, declaring no members of its own.
 */
package app.core

class NullableAnySerializer : ObjectSerializer<Any>()
