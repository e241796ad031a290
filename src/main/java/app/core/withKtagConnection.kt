package app.core

import kotlinx.coroutines.CancellationException

/**
 * [block] on the tag's authenticated connection, retried up to [attempts] times, 30 s each; null
 * when no attempt reached the tag (out of range or gone), as its caller's best effort allows.
 */
suspend fun <T> KtagInteractor.withKtagConnection(
    address: String,
    key: ByteArray,
    suffix: ByteArray,
    attempts: Int = 1,
    block: suspend (ConnectionHandle) -> T,
): T? = try {
    perform(attempts, address, key, suffix, 30_000L, false, block)
} catch (e: Exception) {
    if (e is CancellationException) throw e
    Logger2.warn("[Ktag]", "$address withKtagConnection failed", e)
    null
}
