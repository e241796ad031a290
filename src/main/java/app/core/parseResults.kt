package app.core

/**
 * A tag's reply on the chipolo characteristic is a run of prefixed payloads: kind, size, then size
 * bytes. A run cut short keeps what it holds.
 */
internal fun ByteArray.parseResults(): List<PrefixedPayload> = parsePrefixedPayloads(this)

@JvmName("parseResultsOf")
internal fun parseResults(bytes: ByteArray): List<PrefixedPayload> = parsePrefixedPayloads(bytes)
