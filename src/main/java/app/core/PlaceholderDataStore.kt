/*
 * Declares an internal ObjectSerializer over Any that has no members of its own.
 */
package app.core

internal class PlaceholderDataStore : ObjectSerializer<Any>()
