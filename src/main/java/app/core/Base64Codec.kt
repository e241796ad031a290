/*
 * Encodes bytes to padded standard Base64. Each three bytes are packed into a 24-bit value and
 * emitted as four 6-bit alphabet indices, and a one- or two-byte tail gets '=' padding.
 * decodeTable maps each char code below 256 to its alphabet index, or to -1 if the char is not in
 * the alphabet.
 */
package app.core

object Base64Codec {

    @JvmField
    val decodeTable = IntArray(256) { BASE64_FULL_ALPHABET.indexOf(it.toChar()) }

    @JvmStatic
    @Suppress("MagicNumber")
    fun ByteArray.encodeToBase64(): String {
        var outCursor = 0
        // Four chars per started group of three bytes; for 5 bytes this is ((5 + 2) / 3) * 4 = 8.
        val out = CharArray(((size + 2) / 3) * 4)
        var i = 0
        while (i + 3 <= size) {
            val chunk = (this[i].toInt() and 0xFF shl 16) or
                (this[i + 1].toInt() and 0xFF shl 8) or
                (this[i + 2].toInt() and 0xFF)
            for (j in 3 downTo 0) {
                out[outCursor++] = BASE64_FULL_ALPHABET[(chunk shr (6 * j)) and 0x3f]
            }
            i += 3
        }
        val rest = size - i
        if (rest == 0) return String(out, 0, outCursor)
        val chunk = if (rest == 1) {
            val byte1 = (this[i].toInt() and 0xFF)
            byte1 shl 16
        } else {
            val byte1 = (this[i].toInt() and 0xFF)
            val byte2 = (this[i + 1].toInt() and 0xFF)
            (byte1 shl 16) or (byte2 shl 8)
        }
        // Count of '=' padding characters
        val complete = (3 - rest) * 8 / 6
        // For rest 1, complete is 2, so two chars are written followed by '=='; for rest 2,
        // complete is 1, giving three chars followed by '='.
        for (j in 3 downTo complete) {
            out[outCursor++] = BASE64_FULL_ALPHABET[(chunk shr (6 * j)) and 0x3f]
        }
        repeat(complete) { out[outCursor++] = '=' }
        return String(out, 0, outCursor)
    }

    private const val BASE64_FULL_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"

}
