/*
 * Successful token result. equals compares the whole UisToken, but hashCode uses only token.value,
 * so equal tokens must share a value.
 */
package app.core

data class SuccessToken(
    val token: UisToken,
) : TokenResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessToken) return false

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token.value.hashCode()
    }

    override fun toString(): String {
        return "Success(token=$token)"
    }
}
