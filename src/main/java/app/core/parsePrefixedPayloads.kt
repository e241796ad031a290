package app.core

/**
 * Splits kind, size, data... runs into payloads, in order; for example 07 01 B4 0A 02 41 42 gives
 * (7, B4) and (10, 41 42).
 */
internal fun parsePrefixedPayloads(bytes: ByteArray): List<PrefixedPayload> {
    val result = ArrayList<PrefixedPayload>()
    var i = 0
    while (i + 1 < bytes.size) {
        val kind = bytes[i].toInt() and 0xff
        val size = bytes[i + 1].toInt() and 0xff
        val end = minOf(bytes.size, i + 2 + size)
        result.add(PrefixedPayload(kind, bytes.copyOfRange(i + 2, end)))
        i = end
    }
    return result
}
