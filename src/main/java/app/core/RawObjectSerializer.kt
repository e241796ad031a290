/*
 * ObjectSerializer fixed to Any, with no overrides or fields.
 */
package app.core

class RawObjectSerializer : ObjectSerializer<Any>()
