package app.core

/**
 * Hex with the length, for the logs: "[3] 0A FF 10".
 */
fun ByteArray.toHexDump(): String = "[$size] " + BytesFormatter.format(this)
