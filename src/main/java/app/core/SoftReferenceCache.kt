/*
 * Keeps one factory result behind a SoftReference. getOrCreate is synchronized, so concurrent
 * callers run the factory at most once while the cached value survives.
 */
package app.core

import java.lang.ref.SoftReference

class SoftReferenceCache {
    @Volatile
    var cachedValue: SoftReference<Any?>? = null

    @Synchronized
    fun getOrCreate(factory: () -> Any?): Any? {
        val valueRef = cachedValue
        // A null result, or a reference cleared by the garbage collector, falls through and runs
        // the factory again.
        valueRef?.get()?.let {
            return it
        }
        return factory().also {
            cachedValue = SoftReference(it)
        }
    }
}
