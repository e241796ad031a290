/*
 * A concrete ObjectSerializer over Any, with no members of its own.
 */
package app.core

class ObjectTaskSource : ObjectSerializer<Any>()
