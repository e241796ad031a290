/*
 * Manages a growable array of b1 slots under the instance lock. e claims a slot by scanning from
 * index c until a candidate's a(this) returns true, creating the array with g and missing entries
 * with f. h gives a slot back: it lowers the in-use count b and resumes, after the lock is
 * released, the continuations that the slot's b(this) returns. i creates d lazily, seeded with the
 * current b, and afterwards e and h pass +1 or -1 to d.w outside the lock.
 */
package x

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.BufferOverflow

abstract class a1 {
    @JvmField
    var a: Array<b1<*>?>? = null

    @JvmField
    var b: Int = 0

    @JvmField
    var c: Int = 0

    @JvmField
    var d: u09? = null

    /**
     * Allocates a free slot, growing the slot array when it is full and
     * searching from the last used index.
     */
    @Suppress("UNCHECKED_CAST")
    fun e(): b1<*> {
        val slot: b1<*>
        val counter: u09?
        synchronized(this) {
            var slots = a
            if (slots == null) {
                slots = g()
                a = slots
            } else if (b >= slots.size) {
                slots = slots.copyOf(slots.size * 2)
                a = slots
            }
            var index = c
            var candidate: b1<*>
            // The index wraps to 0 at the end. The loop stops only when some candidate's a(this)
            // returns true, and c then resumes just past it.
            do {
                candidate = slots[index] ?: f().also { slots[index] = it }
                index++
                if (index >= slots.size) index = 0
            } while (!(candidate as b1<Any>).a(this))
            slot = candidate
            c = index
            b++
            counter = d
        }
        counter?.w(1)
        return slot
    }

    abstract fun f(): b1<*>

    abstract fun g(): Array<b1<*>?>

    /**
     * Releases the slot and resumes the continuations it was holding.
     */
    @Suppress("UNCHECKED_CAST")
    fun h(slot: b1<*>) {
        val counter: u09?
        val resumes: Array<Continuation<Unit>?>
        synchronized(this) {
            b--
            counter = d
            // When no slot is in use, the next search starts again at index 0.
            if (b == 0) c = 0
            resumes = (slot as b1<Any>).b(this)
        }
        // Resuming happens outside the synchronized block, so resumed code never runs while
        // holding this lock.
        for (cont in resumes) cont?.resume(Unit)
        counter?.w(-1)
    }

    fun i(): u09 {
        val counter: u09
        synchronized(this) {
            var existing = d
            if (existing == null) {
                val count = b
                existing = u09(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST)
                existing.b(count)
                d = existing
            }
            counter = existing
        }
        return counter
    }
}
