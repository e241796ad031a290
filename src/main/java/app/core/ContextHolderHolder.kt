package app.core

/**
 * Both constructors build the same object; the Int form only adds a signature.
 */
internal class ContextHolderHolder() : GenericBase<ContextHolder>() {
  // The argument is ignored.
  constructor(i: Int) : this()
}
