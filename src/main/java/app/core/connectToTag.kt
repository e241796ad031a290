package app.core

import kotlinx.coroutines.CancellationException

/**
 * One attempt at [block] on the tag's authenticated connection within [timeout] ms; false when it
 * failed.
 */
suspend fun KtagInteractor.connectToTag(
    address: String,
    key: ByteArray,
    suffix: ByteArray,
    timeout: Long,
    block: suspend (ConnectionHandle) -> Unit,
): Boolean = try {
    perform(1, address, key, suffix, timeout, false, block)
    true
} catch (e: Exception) {
    if (e is CancellationException) throw e
    Logger2.warn("[Ktag]", "$address connectToTag failed", e)
    false
}
