package app.core

/**
 * Both constructors build the same object; the Int form only adds a signature.
 */
internal class ContextHolderHolder() : objectSerializer<ContextHolder>() {
  // The argument is ignored.
  constructor(i: Int) : this()
}
