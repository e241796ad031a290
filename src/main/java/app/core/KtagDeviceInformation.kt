/*
 * Device info value whose equality, hash and text use the byte contents of mac rather than the
 * array reference, so two instances with equal bytes and fields are equal.
 */
package app.core

class KtagDeviceInformation(
    val build: Int, val fw: String, val hw: String, val mac: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KtagDeviceInformation) return false

        if (fw != other.fw) return false
        if (hw != other.hw) return false
        if (!mac.contentEquals(other.mac)) return false
        return build == other.build
    }

    /**
     * Hash combines fw, hw, mac contents and build with factor 31, the same fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = fw.hashCode()
        result = 31 * result + hw.hashCode()
        result = 31 * result + mac.contentHashCode()
        result = 31 * result + build
        return result
    }

    override fun toString(): String {
        return "KtagDeviceInformation(fw=$fw, hw=$hw, mac=${mac.contentToString()}, build=$build)"
    }
}
