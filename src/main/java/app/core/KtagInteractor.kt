package app.core

import kotlinx.coroutines.flow.Flow

/**
 * The tags' connections: one per tag address, kept open for the owner's tracked tags, used for
 * operations on any tag, and the events the tags send (button clicks, the end of a sound).
 */
interface KtagInteractor {
    suspend fun closeConnection(address: String)

    fun getOrCreateConnection(address: String, key: ByteArray, suffix: ByteArray): ConnectionHandle

    /**
     * Runs [block] on the authenticated connection, up to [attempts] times, each within [timeout] ms;
     * throws when no attempt succeeded.
     */
    suspend fun <T> perform(
        attempts: Int,
        address: String,
        key: ByteArray,
        suffix: ByteArray,
        timeout: Long,
        restart: Boolean,
        block: suspend (ConnectionHandle) -> T,
    ): T

    suspend fun setTrackedConnections(list: List<OwnerTag>)

    /** A tag's button pressed at least twice: its address and the clicks. */
    fun observeKtagCalls(): Flow<Pair<String, List<ClickDuration>>>

    /** The addresses of the tags authenticated right now. */
    fun observeConnectedKtagMacs(): Flow<Set<String>>

    /** Each time the tag's continuous sound ends. */
    fun observeContinuousSoundPlayingStoppedEvent(address: String): Flow<Unit>

    /** The battery measurements of the connected tags, as they are read: the tag's address and the reading. */
    fun observeMeasurements(): Flow<Pair<String, BatteryMeasurement>>

    fun onKtagDiscovered(address: String)

    fun onKtagLost(address: String)
}
