/*
 * Plain ObjectSerializer subclass over Any, with no extra members.
 */
package app.core

class PlaceholderHolderTwo : ObjectSerializer<Any>()
