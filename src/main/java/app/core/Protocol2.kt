/*
 * A value type for a protocol name and version. Two instances are equal only when name, major and
 * minor all match. HTTP_1_1 prints as HTTP/1.1.
 */
package app.core

/** A protocol name with a major and a minor version, rendered as "NAME/major.minor". */
class Protocol2(@JvmField val protocolName: String, @JvmField val major: Int, @JvmField val minor: Int) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Protocol2) return false
        val otherName: String = other.protocolName
        if (protocolName != otherName) return false
        if (major != other.major) return false
        return minor == other.minor
    }

    override fun hashCode(): Int {
        // The hash combines the same three fields that equals compares, using multiplier 31. Equal
        // instances therefore always hash alike.
        var result = protocolName.hashCode()
        result = 31 * result + major
        result = 31 * result + minor
        return result
    }

    override fun toString(): String {
        return "$protocolName/$major.$minor"
    }

    companion object {
        init {
            Protocol2("HTTP", 2, 0)
        }

        /** http&#47;1.1  */
        @JvmField
        val HTTP_1_1: Protocol2 = Protocol2("HTTP", 1, 1)

        init {
            Protocol2("HTTP", 1, 0)
            Protocol2("SPDY", 3, 0)
            Protocol2("QUIC", 1, 0)
        }
    }
}
