/*
 * A serializable mutable holder for a single value of type T.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
class ValueHolder<T>(
  var value: T,
)
