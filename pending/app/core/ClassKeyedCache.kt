/*
 * A ClassValue whose per-class value depends on kind. ClassValue computes that value once per
 * Class and then reuses it for later lookups.
 */
package app.core

import java.lang.ref.SoftReference

class ClassKeyedCache : ClassValue<Any?> {
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun computeValue(type: Class<*>): Any? {
        // Kind 0 casts the class to a Throwable subtype without a check; every other kind gets a
        // new SoftReferenceCache holding an empty soft reference.
        when (this.kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                return createThrowable(type as Class<out Throwable>)
            }

            else -> {
                return SoftReferenceCache().apply {
                    cachedValue = SoftReference(null)
                }
            }
        }
    }
}
