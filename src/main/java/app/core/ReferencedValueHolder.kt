package app.core

internal class ReferencedValueHolder() : GenericBase<ReferencedValue>() {
  // The argument is ignored.
  constructor(i: Int) : this()
}
