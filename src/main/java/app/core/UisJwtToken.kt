/*
 * Holds a JWT string. Equality and hashing use the token, while toString returns a fixed masked
 * text, so the token never appears in the output.
 */
package app.core

class UisJwtToken(val token: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UisJwtToken) return false

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    override fun toString(): String {
        return "UisToken.Jwt(token=*****)"
    }
}
