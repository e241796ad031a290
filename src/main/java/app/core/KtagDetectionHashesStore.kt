package app.core

/**
 * The detection hash of each of the user's tags by MAC address (the tag's advertised hash, as the
 * tracker knows it), kept across restarts.
 */
interface KtagDetectionHashesStore {
    fun addHash(mac: String, hash: String)

    fun removeHash(mac: String)
}
