package app.core

import java.io.IOException
import kotlin.math.min

/**
 * Forwards reads to a delegate [ByteSource], throwing an exception if the number of bytes read
 * does not match the expected size.
 */
class FixedLengthSource(
	delegate: ByteSource,
	private val expectedSize: Long,
	private val enforceSize: Boolean,
) : ForwardingByteSource(delegate) {
	/**
	 * Counts only successful reads; -1 is never added.
	 */
	private var bytesRead = 0L

	override fun read(sink: DataBuffer, byteCount: Long): Long {
		// Cap requests with byteCount to not exceed the expected bytes, leaving room to check for
		// an exhausted stream or too many bytes read.
		val cappedRequest = if (bytesRead > expectedSize) {
			// Already past the limit: a zero-byte read just rechecks the failure.
			0L
		} else if (enforceSize) {
			(expectedSize - bytesRead).takeIf { it != 0L }?.let { min(byteCount, it) } ?: return -1L
		} else {
			// Unenforced reads are not capped, so an overrun is detected only afterwards.
			byteCount
		}
		val result = super.read(sink, cappedRequest)
		if (result != -1L) {
			bytesRead += result
		}
		if ((bytesRead < expectedSize && result == -1L) || bytesRead > expectedSize) {
			// Too few or too many bytes read.
			if (result > 0 && bytesRead > expectedSize) {
				// Keep only the expected bytes in the sink.
				val offendingBytes = sink.size - (bytesRead - expectedSize)
				// Example: sink of 100 bytes with 110 read against 105 expected keeps 95.
				val delete = DataBuffer()
				delete.writeAll(sink)
				sink.write(delete, offendingBytes)
				// Drop the excess bytes.
				delete.clear()
			}
			// Both the expected and the actual counts appear in the message.
			throw IOException("expected $expectedSize bytes but got $bytesRead")
		}
		return result
	}
}
