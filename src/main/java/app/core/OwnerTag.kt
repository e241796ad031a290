package app.core

/**
 * A tag as the BLE layer needs it: its MAC address ([tag], also read as [address]) and the two
 * secrets the server issued for it, the pass key's XXTEA [key] and the [suffix] mixed into it.
 */
interface OwnerTag {
    val tag: String

    val address: String get() = tag

    val key: ByteArray

    val suffix: ByteArray
}
