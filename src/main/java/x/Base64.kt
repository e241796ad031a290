/*
 * Holds the standard and URL-safe Base64 alphabets and an encoder. The encoder turns each 3 input
 * bytes into 4 alphabet characters and pads a trailing 1 or 2 bytes with '='. JvmName exposes
 * these top-level members to Java as the class Base64.
 */
@file:JvmName("Base64")

package x

@JvmField
val BASE64: ByteArray = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toByteArray()

@JvmField
val BASE64_URL_SAFE: ByteArray = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toByteArray()

/**
 * Encodes this byte array as Base64 using the given alphabet, padding with '='.
 */
fun ByteArray.encodeBase64(map: ByteArray): String {
    val source = this
    val byteCount = source.size
    // Rounds up to whole 4-character groups. For example, 4 bytes give (4 + 2) / 3 * 4 = 8 and 0
    // bytes give an empty string.
    val chunkSize = (byteCount + 2) / 3 * 4

    val results = ByteArray(chunkSize)

    var offset = 0

    // The largest multiple of 3 not above byteCount. For example, 7 gives 6, leaving 1 byte for
    // the padded tail.
    val maxi = byteCount - byteCount % 3
    var i = 0

    while (i < maxi) {
        val b0 = source[i++].toInt()
        val b1 = source[i++].toInt()
        val b2 = source[i++].toInt()

        // Infix calls bind left to right, so this reads as (b0 and 0xff) shr 2. The 0xff mask
        // drops the sign extension of negative bytes.
        results[offset++] = map[(b0 and 0xff shr 2)]
        results[offset++] = map[(b0 and 0x03 shl 4) or (b1 and 0xff shr 4)]
        results[offset++] = map[(b1 and 0x0f shl 2) or (b2 and 0xff shr 6)]
        results[offset++] = map[(b2 and 0x3f)]
    }

    // With 1 byte left, its 8 bits fill two characters plus "==". With 2 bytes left, their 16 bits
    // fill three characters plus "=".
    when (byteCount - maxi) {
        1 -> {
            val b0 = source[i++].toInt()
            results[offset++] = map[(b0 and 0xff shr 2)]
            results[offset++] = map[(b0 and 0x03 shl 4)]
            results[offset++] = '='.code.toByte()
            results[offset++] = '='.code.toByte()
        }

        2 -> {
            val b0 = source[i++].toInt()
            val b1 = source[i++].toInt()
            results[offset++] = map[(b0 and 0xff shr 2)]
            results[offset++] = map[(b0 and 0x03 shl 4) or (b1 and 0xff shr 4)]
            results[offset++] = map[(b1 and 0x0f shl 2)]
            results[offset++] = '='.code.toByte()
        }
    }

    // With either alphabet here, every output byte is ASCII, so the UTF-8 decoding keeps one
    // character per byte.
    return results.decodeToString()
}
