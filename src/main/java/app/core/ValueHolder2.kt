package app.core

/**
 * A mutable box whose value may be reassigned; access is not synchronized.
 */
class ValueHolder<T>(
  var value: T,
)
