package app.core

/**
 * A tag's broadcast hash as text: upper-case hex bytes joined by ':' (0A:FF:10), the form the
 * hashes store keeps and the detection sender decodes.
 */
object BytesEncoder {
    fun encode(bytes: ByteArray): String = bytes.joinToString(":") { "%02X".format(it.toInt() and 0xff) }
}
