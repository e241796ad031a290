package app.core

/**
 * Represents a payload with a kind identifier that can be encoded with a header.
 *
 * The header consists of two integers:
 * - `kind`: An integer identifier of the payload type.
 * - `size`: The size of the raw payload data (not including header).
 */
internal class PrefixedPayload(
    prefix: Int,
    payload: ByteArray,
) {
    val kind: Int = prefix
    val payload: ByteArray = payload
    private val data: ByteArray = payload


    override fun toString(): String = "PrefixedPayload(kind=$kind, payload=${payload.toHex()})"

    fun encodeWithHeader(): ByteArray {
        val header = intArrayOf(
            kind, // first part of prefix: kind
            data.size, // second part of prefix: payload size
        )
        // The size counts only data, not the header. For 10 data bytes the header holds (kind,
        // 10), then the 10 bytes follow.
        return header.toBytes() + data
    }
}
