/*
 * Declares a class that adds nothing to ObjectSerializer over Any.
 */
package app.core

class EmptyEventHolder : ObjectSerializer<Any>()
