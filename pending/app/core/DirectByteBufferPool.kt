/*
 * Pools ReadSource wrappers over new direct buffers of BufferConfig.BUFFER_SIZE bytes, and recycle
 * leaves returned instances unchanged.
 */
package app.core

import java.nio.ByteBuffer

internal class DirectByteBufferPool : ObjectPool<ReadSource>() {
    override fun create(): ReadSource {
        val buffer = ByteBuffer.allocateDirect(BufferConfig.BUFFER_SIZE)
        return ReadSource(buffer)
    }

    override fun recycle(instance: ReadSource) {}
}
