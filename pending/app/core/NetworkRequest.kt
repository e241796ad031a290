/*
 * Describes a request by URL, method and headers, with value equality over all three. Its string
 * form always reports a null body.
 */
package app.core

class NetworkRequest(val url: String, val method: String, val headers: RequestHeaders) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkRequest) return false
        if (url != other.url) return false
        if (method != other.method) return false
        if (headers != other.headers) return false
        return true
    }

    /**
     * Hashes as ((url * 31 + method) * 31 + header values) * 31, so the last step only adds the
     * body's zero.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + method.hashCode()
        result = 31 * result + headers.values.hashCode()
        // the body is always null and contributes 0
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "NetworkRequest(url=$url, method=$method, headers=$headers, body=null)"
    }
}
