/*
 * Memoizes compute per class and per list of type arguments, using one TypeCacheEntry per class
 * whose map is keyed by the wrapped types. Results are stored as Result, so a failing compute is
 * cached and replayed as a failure rather than run again.
 */
package app.core

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

class ParametrizedTypeCache(
    val compute: (KClass<*>, ArrayList<KType>) -> KSerializer<*>,
    mode: Int,
) {
    val mode: Int
    val cache: Any
    
    init {
        // Mode 1 picks a concurrent map; any other value picks ClassKeyedCache, which get reads
        // only in mode 0.
        cache = when (mode) {
            1 -> ConcurrentHashMap<Class<*>, TypeCacheEntry>()
            else -> ClassKeyedCache(1)
        }
        this.mode = mode
    }

    operator fun get(key: KClass<*>, types: ArrayList<KType>): Result<KSerializer<*>> {
        return when (mode) {
            0 -> {
                val javaClassKey = key.java
                val entryRef = (cache as ClassKeyedCache).get(javaClassKey) as SoftReferenceCache<TypeCacheEntry>
                val entry = entryRef.cachedValue.get() ?: entryRef.getOrCreate { TypeCacheEntry() }
                lookup(entry, key, types)
            }
            else -> {
                val map = cache as ConcurrentHashMap<Class<*>, TypeCacheEntry>
                val javaClassKey = key.java
                var entry = map[javaClassKey]
                if (entry == null) {
                    entry = TypeCacheEntry()
                    // If another thread stored an entry first, putIfAbsent returns that entry and
                    // it is used instead, so every caller shares one entry per class.
                    entry = map.putIfAbsent(javaClassKey, entry) ?: entry
                }
                lookup(entry, key, types)
            }
        }
    }

    private fun lookup(
        entry: TypeCacheEntry,
        rootClass: KClass<*>,
        rootKType: ArrayList<KType>,
    ): Result<KSerializer<*>> {
        val wrappedTypes = ArrayList<KTypeWrapper>(rootKType.size)
        for (kType in rootKType) {
            wrappedTypes.add(KTypeWrapper(kType))
        }

        val memoized = entry.map[wrappedTypes]
        if (memoized != null) {
            return memoized
        }

        // A racing result loses to the one stored first, so all callers receive the same Result.
        return runCatching { compute(rootClass, rootKType) }.let { attempt ->
            entry.map.putIfAbsent(wrappedTypes, attempt) ?: attempt
        }
    }
}
