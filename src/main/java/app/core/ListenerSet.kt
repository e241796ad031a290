package app.core

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Listeners of one kind: [onFirstAdded] runs when the first one is added and [onLastRemoved] when
 * the last one goes, so a native listener is registered only while someone listens.
 */
class ListenerSet<T>(
    private val onFirstAdded: () -> Unit,
    private val onLastRemoved: () -> Unit,
) {
    private val listeners = CopyOnWriteArraySet<T>()

    fun add(listener: T) {
        if (listeners.add(listener) && listeners.size == 1) onFirstAdded()
    }

    fun remove(listener: T) {
        if (listeners.remove(listener) && listeners.isEmpty()) onLastRemoved()
    }

    fun forEach(action: (T) -> Unit) = listeners.forEach(action)

    fun forEachListener(action: (T) -> Unit) = listeners.forEach(action)

    fun emit(action: (T) -> Unit) = listeners.forEach(action)
}
