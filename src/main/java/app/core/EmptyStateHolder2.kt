/*
 * Declares a class that adds nothing to ObjectSerializer over Any.
 */
package app.core

class EmptyStateHolder2 : ObjectSerializer<Any>()
