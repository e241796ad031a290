package app.core

/**
 * A stateless singleton that can be passed wherever a list function is expected.
 */
internal object StackTrimmer : (List<Any?>) -> List<Any?> {
  // A stack with a single entry or none is returned unchanged.
  override fun invoke(stack: List<Any?>): List<Any?> =
    stack.takeIf { it.size > 1 }?.let {
      it.j()
    } ?: stack
}
