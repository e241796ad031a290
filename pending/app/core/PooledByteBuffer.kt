package app.core

import java.nio.ByteBuffer

class PooledByteBuffer(val buffer: ByteBuffer, val release: (ByteBuffer) -> Unit) :
    ReusableResource<BufferChunk>() {
    /**
     * Each read of value calls wrapInChunk again; recycling passes the buffer to release.
     */
    override val value: BufferChunk get() = wrapInChunk(buffer, this)

    // The chunk only wraps the single buffer, so releasing it releases the buffer itself.
    override fun recycle(instance: BufferChunk) {
        release(buffer)
    }
}
