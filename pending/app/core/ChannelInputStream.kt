/*
 * Presents a ByteReadChannel as a blocking InputStream by passing reads to an adapter bound to the
 * given job. Closing cancels the channel, cancels the job if it is still running, then calls the
 * adapter's c.
 */
package app.core

import io.ktor.utils.io.jvm.javaio.d
import java.io.InputStream

public class ChannelInputStream(
    private val channel: ByteReadChannel,
    job: Job
) : InputStream() {
    private var singleByteBuffer: ByteArray? = null

    private val jobRef = JobImpl(job)

    private val blockingAdapter: d = d(job, this)

    @Synchronized
    override fun read(): Int {
        // The one-byte buffer is created on first use and reused after that; @Synchronized keeps
        // concurrent reads from sharing it at once.
        val buffer = singleByteBuffer ?: ByteArray(1).also { singleByteBuffer = it }
        val size = blockingAdapter.d(0, buffer, 1)
        return when (size) {
            -1 -> -1
            // Masking turns the signed byte into 0..255, so byte -1 returns 255 and cannot be
            // mistaken for the EOF value -1.
            1 -> buffer[0].toInt() and 0xff
            else -> error("Expected a single byte or EOF. Got $size bytes.")
        }
    }

    @Synchronized
    override fun read(buffer: ByteArray?, offset: Int, length: Int): Int {
        return blockingAdapter.d(offset, buffer!!, length)
    }

    override fun available(): Int {
        return channel.availableForRead
    }

    @Synchronized
    override fun close() {
        super.close()
        channel.cancel(null)

        if (!jobRef.isCompleted) {
            jobRef.cancel(null)
        }

        blockingAdapter.c()
    }
}
