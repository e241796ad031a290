/*
 * Declares EmptyHolder, an ObjectSerializer for Any with no members of its own.
 */
package app.core

class EmptyHolder : ObjectSerializer<Any>()
