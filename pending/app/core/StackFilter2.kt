package app.core

class StackFilter2(val kind: Int) : Function1<List<StackEntry>, List<StackEntry>> {

    // Keeps the stack up to the last sign-in or anchor entry, or only its first entry if there is none.
    fun filter(stack: List<StackEntry>): List<StackEntry> {
        val lastIndex = stack.indexOfLast { it is MykSsoSignIn || it is AnchorEntry }
        val retained = if (lastIndex >= 0) stack.take(lastIndex + 1) else listOf()
        // take(1) of an empty stack is empty, so empty input stays empty.
        return retained.ifEmpty { stack.take(1) }
    }

    override fun invoke(stack: List<StackEntry>): List<StackEntry> =
        when (kind) {
            // Every kind value applies the same filter.
            0 -> filter(stack)
            else -> filter(stack)
        }
}
