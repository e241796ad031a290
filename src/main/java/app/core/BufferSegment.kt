/*
 * A node in a circular doubly linked list of byte segments. Each node's readable bytes lie in data
 * from pos up to limit, in an array of at most 8192 bytes. Shared copies reuse the same array, so
 * a write into a sink requires an owner, and a sink that is shared may not compact.
 */
package app.core

internal class BufferSegment {
    val data: ByteArray
    val owner: Boolean
    var shared: Boolean
    var pos: Int
    var limit: Int

    var next: BufferSegment? = null
    var prev: BufferSegment? = null

    constructor(data: ByteArray, pos: Int, limit: Int, shared: Boolean, owner: Boolean) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        this.owner = owner
    }

    constructor() {
        data = ByteArray(8192)
        owner = true
        shared = false
        pos = 0
        limit = 0
    }

    fun pop(): BufferSegment? {
        // A segment linked to itself is alone in the ring, so pop returns null for it. Both pop
        // and push require prev and next to be set.
        val result = next.takeIf { it !== this }
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }


    fun push(segment: BufferSegment) {
        segment.prev = this
        segment.next = next
        next!!.prev = segment
        next = segment
    }

    fun sharedCopy(): BufferSegment {
        // Marks this segment shared as well, so writeTo will no longer compact it when it is a
        // sink.
        shared = true
        return BufferSegment(data, pos, limit, shared = true, owner = false)
    }

    fun writeTo(sink: BufferSegment, byteCount: Int) {
        if (!sink.owner) throw IllegalStateException("only owner can write")
        // For example, take a sink with pos 5000 and limit 8000 receiving 1000 bytes. 9000 exceeds
        // 8192, but the 3000 unread bytes plus 1000 fit, so those bytes move to index 0 and limit
        // ends at 4000.
        if (sink.limit + byteCount > 8192) {
            if (sink.shared) throw IllegalArgumentException()
            if (sink.limit + byteCount - sink.pos > 8192) throw IllegalArgumentException()
            sink.data.copyInto(sink.data, 0, sink.pos, sink.limit)
            sink.limit -= sink.pos
            sink.pos = 0
        }
        // The caller must keep byteCount within this segment's readable bytes, which end at limit.
        data.copyInto(sink.data, sink.limit, pos, pos + byteCount)
        sink.limit += byteCount
        pos += byteCount
    }
}
