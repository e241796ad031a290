package app.core

/**
 * Builders of the tag protocol's bytes: a frame is a kind byte and a value byte, values are written
 * one byte each (the low 8 bits).
 */
object ByteUtils {
    fun createFrame(kind: Int, value: Int): ByteArray = byteArrayOf(kind.toByte(), value.toByte())

    fun toBytes(vararg values: Int): ByteArray = ByteArray(values.size) { values[it].toByte() }
}
