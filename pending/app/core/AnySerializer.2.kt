/*
 * Fixes ObjectSerializer's type parameter to Any and adds no members.
 */
package app.core

class AnySerializer : ObjectSerializer<Any>()
