/*
 * Binds ObjectSerializer to Any and adds no members of its own.
 */
package app.core

class ObjectHolder7 : ObjectSerializer<Any>()
