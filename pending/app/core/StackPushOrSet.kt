package app.core

/**
 * Mode 0 replaces a single entry unless it already holds [key]; any other mode pops the stack
 * back to the entry holding [key], or pushes a new entry for it.
 */
class StackPushOrSet(val key: ScreenParams, val transform: ScreenCallback?, val mode: Int) :
    (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                var entry = o as StackEntry?
                if (entry == null || entry.params != key) {
                    entry = StackEntry(key)
                }
                if (transform != null) {
                    checkSent(entry.screen.send(transform))
                }
                return entry
            }
            else -> {
                val stack = o as List<StackEntry>
                val index = stack.indexOfFirst { it.params == key }
                val newStack = if (index >= 0) {
                    // Keeps the matching entry and drops everything above it: a match at 1 of 4
                    // keeps 2.
                    stack.subList(0, index + 1)
                } else {
                    stack + StackEntry(key)
                }
                if (transform != null) {
                    checkSent(newStack.last().screen.send(transform))
                }
                return newStack
            }
        }
    }
}
