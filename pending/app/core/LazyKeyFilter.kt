/*
 * Trims a slot key set so that at most seven keys share any one itemProvider.b result. Two keys
 * count as equal when those results are equal.
 */
package app.core

import androidx.compose.foundation.lazy.layout.g

/** Keeps at most seven reusable slots per content type. */
class LazyKeyFilter(val itemProvider: g) : ItemReusePolicy {
    val keyCounts = LinkedHashMap<Any?, Int>()

    override fun areItemsEqual(previousKey: Any?, newKey: Any?): Boolean {
        return itemProvider.b(previousKey) == itemProvider.b(newKey)
    }

    override fun removeOverflowingItems(itemKeys: SlotKeySet) {
        // Counts restart on each call. With nine keys sharing one result, the first seven in
        // iteration order stay and the other two are removed.
        keyCounts.clear()
        val iterator = itemKeys.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val lazyKey = itemProvider.b(key)
            val currentCount = keyCounts[lazyKey] ?: 0
            if (currentCount == 7) {
                iterator.remove()
            } else {
                keyCounts[lazyKey] = currentCount + 1
            }
        }
    }
}
