package app.core

/**
 * One byte per value, the low 8 bits: the header of a prefixed payload.
 */
fun IntArray.toBytes(): ByteArray = ByteArray(size) { this[it].toByte() }
