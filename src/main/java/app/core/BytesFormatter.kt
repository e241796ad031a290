package app.core

/**
 * Writes bytes for the logs as two hex digits each, space separated: 0A FF 10.
 */
object BytesFormatter {
    fun format(bytes: ByteArray): String = bytes.joinToString(" ") { "%02X".format(it.toInt() and 0xff) }
}
