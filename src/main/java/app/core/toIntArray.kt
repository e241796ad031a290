package app.core

/**
 * Little-endian 32-bit words for XXTEA, lowest byte first; a short last word is padded with zeros.
 */
fun ByteArray.toIntArray(): IntArray {
    val result = IntArray((size + 3) ushr 2)
    for (i in indices) {
        result[i ushr 2] = result[i ushr 2] or ((this[i].toInt() and 0xff) shl ((i and 3) shl 3))
    }
    return result
}
