package app.core

/**
 * Lower-case hex, two digits a byte, no separators: 0aff10.
 */
fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it.toInt() and 0xff) }
