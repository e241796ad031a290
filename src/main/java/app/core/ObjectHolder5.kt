/*
 * ObjectSerializer specialised to Any, with no members of its own.
 */
package app.core

class ObjectHolder : ObjectSerializer<Any>()
