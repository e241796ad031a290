/*
 * Stores key/value pairs in two parallel arrays. hashes holds each key's hashCode in ascending
 * order, and array holds key i at slot 2i and its value at slot 2i+1. A lookup binary-searches
 * hashes, then compares keys among the neighbours that share that hash. put reuses the result of
 * that search to either overwrite a value or insert at the position it encodes, growing both
 * arrays together. A null key is stored under hash 0 and is found by indexOfNull, while equals
 * also accepts any kotlin Map holding the same entries.
 */
package app.core

import java.util.ConcurrentModificationException

class ArrayMap {
    var hashes: IntArray? = null
    var array: Array<Any?>? = null
    var size = 0
    /**
     * Returns null both for an absent key and for a key mapped to null, because the value sits one
     * slot after its key in array.
     */
    fun get2(key: Any?): Any? {
        val index = if (key == null) indexOfNull() else indexOf(key.hashCode(), key)
        return if (index >= 0) array!![(index shl 1) + 1] else null
    }

    /**
     * Returns the entry index, or the bitwise complement of an insertion point when the key is
     * absent, which put turns back with inv(). Keys with equal hashes sit next to each other, so
     * after the binary search the code scans forward and then backward across that run.
     */
    fun indexOf(hash: Int, key: Any?): Int {
        val N = size
        if (N == 0) {
            return -1
        }
        val index = ArrayHelpers.binarySearch(N, hash, hashes!!)
        // A negative result from ArrayHelpers.binarySearch is passed through unchanged as the
        // missing-key code.
        if (index < 0) {
            return index
        }
        if (key == array!![index shl 1]) {
            return index
        }
        var end: Int
        end = index + 1
        while (end < N && hashes!![end] == hash) {
            if (key == array!![end shl 1]) return end
            end++
        }
        var i = index - 1
        while (i >= 0 && hashes!![i] == hash) {
            if (key == array!![i shl 1]) return i
            i--
        }
        // The insertion point is just past the run of equal hashes. For example, a run ending
        // before index 5 leaves end = 5 and returns -6, which put turns back into 5.
        return end.inv()
    }
    /**
     * Does the same search as indexOf for the null key, which put always files under hash 0.
     */
    fun indexOfNull(): Int {
        val N = size
        if (N == 0) {
            return -1
        }
        val index = ArrayHelpers.binarySearch(N, 0, hashes!!)
        if (index < 0) {
            return index
        }
        if (array!![index shl 1] == null) {
            return index
        }
        var end: Int
        end = index + 1
        while (end < N && hashes!![end] == 0) {
            if (array!![end shl 1] == null) return end
            end++
        }
        var i = index - 1
        while (i >= 0 && hashes!![i] == 0) {
            if (array!![i shl 1] == null) return i
            i--
        }
        return end.inv()
    }
    /**
     * Returns the previous value when the key exists, and otherwise inserts the pair and returns
     * null.
     */
    fun put(key: EntryKey?, value: EntryValue?): Any? {
        val N = size
        val hash: Int
        val index: Int
        if (key == null) {
            index = indexOfNull()
            hash = 0
        }
        else {
            hash = key.hashCode()
            index = indexOf(hash, key)
        }
        if (index >= 0) {
            val index2 = (index shl 1) + 1
            val old = array!![index2]
            array!![index2] = value
            return old
        }
        val index2 = index.inv()
        // Growth rule: with fewer than 4 entries the capacity becomes 4, with 4 to 7 it becomes 8,
        // and from 8 upward it grows by half, so 8 becomes 12 and 12 becomes 18.
        if (N >= (hashes?.size ?: 0)) {
            val n =
                if (N >= 8) N + (N shr 1)
                else if (N >= 4) 8
                else 4
            hashes = (hashes ?: IntArray(0)).copyOf(n)
            array = (array ?: arrayOfNulls<Any?>(0)).copyOf(n shl 1)
            // size is read again after copying, and a change since N was taken is reported as
            // ConcurrentModificationException.
            if (N != size) {
                throw ConcurrentModificationException()
            }
        }
        // Shifts hashes and key/value pairs right by one entry to open the slot, which keeps
        // hashes sorted.
        if (index2 < N) {
            hashes!!.copyInto(hashes!!, index2 + 1, index2, N)
            array!!.copyInto(array!!, (index2 + 1) shl 1, index2 shl 1, size shl 1)
        }
        if (N == size && index2 < hashes!!.size) {
            hashes!![index2] = hash
            array!![index2 shl 1] = key
            array!![(index2 shl 1) + 1] = value
            size = N + 1
            return null
        }
        throw ConcurrentModificationException()
    }
    /**
     * A null value matches only when the other map really holds the key, so {a=null} does not
     * equal a map without a. A NullPointerException or ClassCastException thrown during the
     * comparison makes the result false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        try {
            if (other is ArrayMap) {
                val N = size
                if (N != other.size) return false
                for (i in 0 until N) {
                    val key = array!![i shl 1]
                    val mine = array!![(i shl 1) + 1]
                    val theirs = other.get2(key)
                    if (mine == null) {
                        if (theirs != null ||
                            (if (key == null) other.indexOfNull() else other.indexOf(key.hashCode(), key)) < 0
                        ) return false
                    }
                    else if (mine != theirs) {
                        return false
                    }
                }
            } else if (other is kotlin.collections.Map<*, *>) {
                if (size != other.size) return false
                for (i in 0 until size) {
                    val key = array!![i shl 1]
                    val mine = array!![(i shl 1) + 1]
                    val theirs = other[key]
                    if (mine == null) {
                        if (theirs != null || !other.containsKey(key)) return false
                    } else if (mine != theirs) {
                        return false
                    }
                }
            } else {
                return false
            }
        } catch (ignored: NullPointerException) {
            return false
        } catch (ignored: ClassCastException) {
            return false
        }
        return true
    }
    /**
     * Adds the stored key hash xor the value hash for each entry, so entry order does not change
     * the result. A null value adds 0, and a null key uses its stored hash of 0.
     */
    override fun hashCode(): Int {
        val array = array
        var result = 0
        var i = 0
        val N = size
        var v = 1
        while (i < N) {
            val value = array!![v]
            val hash = hashes!![i]
            result += hash xor (value?.hashCode() ?: 0)
            i++
            v += 2
        }
        return result
    }
    override fun toString(): String {
        if (size <= 0) {
            return "{}"
        }
        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i in 0 until size) {
            if (i > 0) {
                buffer.append(", ")
            }
            val key = array!![(i shl 1)]
            // A map stored inside itself prints as "(this Map)" instead of recursing.
            if (key !== this) {
                buffer.append(key)
            } else {
                buffer.append("(this Map)")
            }
            buffer.append('=')
            val value = array!![(i shl 1) + 1]
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }
}
