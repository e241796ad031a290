package app.core

/**
 * One of the user's tags: its id on the server, its MAC address, and the key and suffix the phone
 * pairs with it.
 */
@kotlinx.serialization.Serializable
class Ktag(
    val id: Long,
    val mac: String,
    override val key: ByteArray,
    override val suffix: ByteArray,
) : OwnerTag {
    override val tag: String get() = mac

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ktag) return false
        return id == other.id && mac == other.mac && key.contentEquals(other.key) && suffix.contentEquals(other.suffix)
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + mac.hashCode()
        result = 31 * result + key.contentHashCode()
        result = 31 * result + suffix.contentHashCode()
        return result
    }

    override fun toString(): String = "Ktag(id=$id, mac=$mac)"
}
