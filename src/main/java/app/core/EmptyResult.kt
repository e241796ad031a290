/*
 * Declares an ObjectSerializer of Any that adds no members or overrides.
 */
package app.core

class EmptyResult : ObjectSerializer<Any>()
