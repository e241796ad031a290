/*
 * Declares a serializer of Any that adds nothing to the base ObjectSerializer.
 */
package app.core

class AnyTypeAdapter : ObjectSerializer<Any>()
