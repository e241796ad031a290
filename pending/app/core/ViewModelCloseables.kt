package app.core

abstract class ViewModelCloseables {

    /**
     * Holds the closeables registered with this instance.
     */
    val closeables: CloseablesHolder?

    constructor() {
        closeables = CloseablesHolder()
    }

    /**
     * Closes every registered closeable once, then calls [onCleared].
     */
    fun clear() {
        // isClosed is set before the lock is taken. A later addCloseable therefore closes its
        // argument instead of registering it.
        closeables?.takeIf { !it.isClosed }?.run {
            isClosed = true
            synchronized(lock) {
                map.values.forEach { CloseablesHolder.closeQuietly(it) }
                set.forEach { CloseablesHolder.closeQuietly(it) }
                set.clear()
            }
        }
        // onCleared runs on every clear call, even when already closed.
        onCleared()
    }

    open fun onCleared() {}

    /**
     * Registers [closeable] under the saved-state tag. If already cleared it is closed at once,
     * otherwise the closeable it replaces is closed.
     */
    fun addCloseable(closeable: SavedStateCloseable) {
        closeables?.run {
            if (isClosed) {
                CloseablesHolder.closeQuietly(closeable)
            } else {
                // All closeables share one fixed key, so map holds at most one at a time.
                val previous = synchronized(lock) { map.put("androidx.lifecycle.savedstate.vm.tag", closeable) }
                CloseablesHolder.closeQuietly(previous)
            }
        }
    }
}
