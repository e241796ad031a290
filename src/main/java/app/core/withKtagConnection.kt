package app.core

/**
 * [block] on the tag's authenticated connection, retried up to [attempts] times, 30 s each.
 */
suspend fun <T> KtagInteractor.withKtagConnection(
    address: String,
    key: ByteArray,
    suffix: ByteArray,
    attempts: Int = 1,
    block: suspend (ConnectionHandle) -> T,
): T = perform(attempts, address, key, suffix, 30_000L, false, block)
