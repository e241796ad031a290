/*
 * Declares an internal ObjectSerializer over Any that has no members of its own.
 */
package app.core

internal class PlaceholderObjectStore : ObjectSerializer<Any>()
