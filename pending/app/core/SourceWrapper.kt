/*
 * NonceSource that also carries another NonceSource in its from property.
 */
package app.core

internal class SourceWrapper(
  val from: NonceSource
) : NonceSource
