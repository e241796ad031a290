package app.core

/**
 * A thread-safe cache with single-entry storage and key-value association.
 *
 * This implementation provides:
 * - Atomic storage of a single key-value pair
 * - Conditional synchronization based on `isShared` flag
 * - Cache disposal mechanism
 * - Key-based value retrieval with lambda-based value creation
 *
 * The cache maintains only the most recently created value provider and its associated key.
 */
internal class KeyedValueCache: CacheBase() {

    /**
     * Volatile reference to the current key and the provider of its value.
     *
     * Marked `@Volatile` to ensure visibility across threads.
     * Contains null when cache is empty or disposed.
     */
    @Volatile
    private var pair: Pair<Any, () -> Any?>? = null

    /** Lock object for synchronized access when cache is marked as shared */
    private val lock: Any? = Any()

    /**
     * Disposes the current cache entry and releases any associated resources.
     *
     * When cache contains an entry:
     * - Acquires the lock, clears the entry and calls `dispose` on the cached value if it is a [CacheBase]
     *
     */
    override fun dispose() {
        // The unlocked check skips locking when the cache is empty. It is repeated under the lock
        // because another thread may clear it meanwhile.
        val oldCreator = if (pair != null) {
            if (lock == null) {
                if (pair != null) {
                    val oldValue = pair!!.second
                    pair = null
                    oldValue
                } else null
            } else {
                synchronized(lock) {
                    if (pair != null) {
                        val oldValue = pair!!.second
                        pair = null
                        oldValue
                    } else null
                }
            }
        } else null
        // The old provider runs outside the lock, so dispose never runs while the lock is held.
        if (oldCreator != null) (oldCreator() as? CacheBase)?.dispose()
    }

    /**
     * Retrieves or creates a value for the specified key.
     *
     * @param key The key associated with the value
     * @param isShared Synchronization behavior:
     *   - `true`: Uses lock for concurrent access (thread-safe)
     *   - `false`: No synchronization
     * @param creator Lambda that provides:
     *   - The value to create (if not present).
     *   - A provider returning the value for later lookups.
     * @return Cached value for the key (existing or newly created)
     */
    override fun getOrCreate(
        key: CacheKey,
        isShared: Boolean,
        creator: () -> CreatorResult
    ): Any? {
        var result: Any? = null
        val lock = if (isShared) lock else null
        // Fast path: the volatile pair is read without locking, and a key match returns without
        // creating.
        val cachedValue = valueFor(pair, key)
        // On a hit there is no displaced provider, so nothing gets disposed.
        val creatorResult: Pair<(() -> Any?)?, Any>? = if (cachedValue != null) {
            Pair(null, cachedValue)
        } else if (lock == null) {
            createOrFind(key, creator = creator)
        } else {
            synchronized(lock) {
                createOrFind(key, creator = creator)
            }
        }
        result = creatorResult?.second
        // The displaced provider runs after the lock is released, and its value is disposed if it
        // is a CacheBase.
        val oldValue = creatorResult?.first?.invoke()
        if (oldValue != null) (oldValue as? CacheBase)?.dispose()
        return result
    }

    /**
     * Creates a new value and stores it in the cache.
     *
     * @param key The key to associate with the value
     * @param creator Provides the value and the provider stored for later lookups
     * @return Pair containing:
     *   - First: Provider from previous pair (may be null)
     *   - Second: Either existing value or newly created value
     */
    private fun createOrFind(
        key: CacheKey,
        creator: () -> CreatorResult
    ): Pair<(() -> Any?)?, Any>? {
        // Repeated under the lock, since another thread may have stored this key after the
        // unlocked check.
        val anotherValue = valueFor(pair, key)
        if (anotherValue != null) return anotherValue.let { Pair(null, it) }

        val oldCreator = pair?.second
        val result = creator()
        // Only the provider is kept. The value returned now comes from result.value.
        pair = Pair(key, result.provider)

        return Pair(oldCreator, result.value)
    }

    /**
     * Retrieves value for the specified key from the cache. If the value is absent returns `null`.
     *
     * @param pair The pair of key and value provider
     * @param key The key to match
     * @return Value if key matches, null otherwise
     */
    private fun valueFor(pair: Pair<Any, () -> Any?>?, key: CacheKey): Any? = if (pair == null) {
        null
    } else {
        // A null from the provider counts as a miss, so creator runs again.
        if (key == pair.first) pair.second() else null
    }
}
