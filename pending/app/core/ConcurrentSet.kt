package app.core

/**
 * Set kept as the keys of map, with every value Unit. add throws on null, while remove and
 * contains return false for it.
 */
class ConcurrentSet : MutableSet<Any?> {

    val map = io.ktor.util.collections.a()

    override fun add(element: Any?): Boolean {
        synchronized(this) {
            if (map.a.containsKey(element!!)) {
                return false
            }
            map.put(element, Unit)
            return true
        }
    }

    /**
     * Returns true if at least one element was added. Every element of the collection is added.
     */
    override fun addAll(elements: Collection<Any?>): Boolean {
        var hasChanged = false
        if (elements.isNotEmpty()) {
            for (element in elements) {
                // Elements already present are skipped.
                if (add(element)) hasChanged = true
            }
        }
        return hasChanged
    }

    override fun clear() {
        map.clear()
    }

    override fun iterator(): MutableIterator<Any?> {
        return map.keySet().iterator()
    }

    override fun remove(element: Any?): Boolean {
        element ?: return false
        return (map.a.remove(element) != null)
    }

    /**
     * Returns true if at least one element was removed. Every present element of the collection
     * is removed.
     */
    override fun removeAll(elements: Collection<Any?>): Boolean {
        var hasChanged = false
        if (elements.isNotEmpty()) {
            for (element in elements) {
                // Elements that are not present are skipped.
                if (remove(element)) hasChanged = true
            }
        }
        return hasChanged
    }

    /**
     * Candidates are collected first, so the key set is not changed while it is being iterated.
     */
    override fun retainAll(elements: Collection<Any?>): Boolean {
        val removeCache = LinkedHashSet<Any?>()
        for (key in this.map.keySet()) {
            if (!elements.contains(key)) {
                removeCache.add(key)
            }
        }
        return this.removeAll(removeCache)
    }

    override fun contains(element: Any?): Boolean {
        return (element?.let { map.a.containsKey(it) } ?: return false)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        return map.keySet().containsAll(elements)
    }

    override fun isEmpty(): Boolean {
        return map.a.isEmpty()
    }

    override val size: Int
        get() = map.a.size
}
