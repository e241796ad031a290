/*
 * ObjectSerializer fixed to Any, adding no members of its own.
 */
package app.core

class AnyObjectSerializer : ObjectSerializer<Any>()
