/*
 * Concrete ObjectSerializer over Any with no members of its own.
 */
package app.core

class AnyObjectHolder : ObjectSerializer<Any>()
