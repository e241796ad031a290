/*
 * Declares an ObjectSerializer over Any, adding no members of its own.
 */
package app.core

class PriceTypeSerializer : ObjectSerializer<Any>()
