/*
 * Pairs a token with a URL. Equality and hash use both fields.
 */
package app.core

public class AuthTokenResult(
    public val token: String,
    public val url: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthTokenResult) return false

        if (token != other.token) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        // For example, the same token with a different url usually hashes differently.
        result = 31 * result + url.hashCode()
        return result
    }

    /**
     * The printed label is AuthTokenResultNative, not the class name.
     */
    override fun toString(): String =
        "AuthTokenResultNative(token=$token, url=$url)"
}
