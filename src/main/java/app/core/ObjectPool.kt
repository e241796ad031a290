/*
 * A fixed-capacity last-in-first-out pool: release pushes an instance into the items array and
 * acquire pops the most recent one, clearing its slot. A nonzero syncMode makes release reject
 * null and instances already pooled.
 */
package app.core

open class ObjectPool(maxPoolSize: Int, val syncMode: Int) {

    val items: Array<Any?>
    var size: Int = 0

    init {
        // Capacity must be positive; zero or less throws.
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.items = arrayOfNulls(maxPoolSize)
    }

    open fun acquire(): Any? {
        var any: Any?
        val acq = this.size

        if (this.syncMode == 0) {
            any = null
        } else {
            // Both modes pop the same way: with size 3, slot 2 is returned and nulled and size
            // becomes 2; an empty pool returns null.
            return if (acq <= 0)
                null
            else {
                val index = acq - 1
                any = this.items[index]
                this.size -= 1
                this.items[index] = null as Any?
                `any`
            }
        }
        if (acq <= 0) return any else {
            val index = acq - 1
            any = this.items[index]
            this.size -= 1
            this.items[index] = null as Any?
            return `any`
        }
    }

    open fun release(instance: Any?): Boolean {
        if (this.syncMode == 0) {
            when {
                // In mode 0, nulls and repeats are accepted; a full pool returns false and does
                // not keep the instance.
                size < items.size -> {
                    this.items[size] = instance
                    size += 1
                    return true
                }
                else -> return false
            }
        } else {
            if (instance == null) throw NullPointerException("instance")
            // The check is by identity, so equal but distinct objects are both accepted.
            for (i in 0 until this.size) {
                if ((this.items[i] === instance))
                    if (this.items[i] === instance) {
                        throw IllegalStateException("Already in the pool!")
                    }
            }
            return when {
                this.size < this.items.size -> {
                    this.items[this.size] = instance
                    this.size += 1
                    true
                }
                else -> false
            }
        }
    }

}
