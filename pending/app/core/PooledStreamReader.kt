/*
 * Wraps a stream in a UTF-8 StreamCharReader; release returns that reader's byte buffer array to
 * ArrayPools.bytePool.
 */
package app.core

import java.io.InputStream

internal class PooledStreamReader(stream: InputStream) {
    val reader = StreamCharReader(stream, Charsets.UTF_8)

    fun release() {
        with(reader) {
            ArrayPools.bytePool.recycleBytes(buffer.array())
        }
    }
}
