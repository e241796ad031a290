/*
 * Holds a cached response with its expiry, vary keys and body; equality and hash use only
 * varyKeys, so entries with equal vary keys count as equal.
 */
package app.core

internal class CacheEntry(
    val expires: ExpiresHeader,
    val varyKeys: Map<String, List<String>>,
    val response: ClientResponse,
    val body: ByteArray
) {
    /**
     * Built once at construction by appending response.headers to a new HeaderSetBuilder.
     */
    val responseHeaders = run {
        val builder = HeaderSetBuilder()
        builder.appendAll(response.headers)
        builder.build()
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is CacheEntry) return false
        if (other === this) return true
        return varyKeys == other.varyKeys
    }

    override fun hashCode(): Int {
        return varyKeys.hashCode()
    }
}
