package app.core

/**
 * Small byte-array helpers of the tag protocol.
 */
object ByteArrays {
    fun bytesOf(vararg values: Int): ByteArray = ByteArray(values.size) { values[it].toByte() }

    fun firstByte(bytes: ByteArray): Byte = bytes.first()
}
