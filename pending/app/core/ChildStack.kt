package app.core

public data class ChildStack<out C : Any, out T : Any>(
    val active: CreatedEvent,
    val backStack: List<CreatedEvent>,
) {
    /**
     * Sized one more than backStack, so a 2-entry backStack gives 3. The initializer returns
     * the backStack entry at each earlier index and active at the last index.
     */
    public val stackCache: LazyIndexList<CreatedEvent> = LazyIndexList(size = backStack.size + 1) { if (it < backStack.size) backStack[it] else active } 

    /**
     * Only active and backStack are compared. stackCache plays no part in equality or hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChildStack<*, *>) {
            return false
        }
        if (active != other.active) {
            return false
        }
        if (backStack != other.backStack) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result: Int = active.hashCode()
        result = 31 * result + backStack.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChildStack(active=$active, backStack=$backStack)"
    }
}
