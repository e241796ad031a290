package app.core

internal class ReferencedValueHolder() : objectSerializer<ReferencedValue>() {
  // The argument is ignored.
  constructor(i: Int) : this()
}
