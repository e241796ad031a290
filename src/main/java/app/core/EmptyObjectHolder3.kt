/*
 * Declares a class that adds nothing to ObjectSerializer over Any.
 */
package app.core

class EmptyObjectHolder3 : ObjectSerializer<Any>()
