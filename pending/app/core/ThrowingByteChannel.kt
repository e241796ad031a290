/*
 * A byte channel source that rethrows the stored cause from every read, prepare and await call.
 */
package app.core

import java.nio.ByteBuffer

class ThrowingByteChannel(private val cause: Throwable) : ByteChannelSource {
    override suspend fun readSuspend(count: Int) = throw cause

    override fun prepareRead(min: Int, max: Int): ByteBuffer? = throw cause

    override fun await(count: Int) = throw cause
}
