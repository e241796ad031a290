/*
 * Carries one email string with equality and hash based on it alone; toString passes the email
 * through EmailFormatter.format before printing.
 */
package app.core

class ChangeEmail(val email: String): Marker52 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeEmail) return false
 
        if (email != other.email) return false

        return true
    }
 
    override fun hashCode(): Int {
        return email.hashCode()
    }
 
    override fun toString(): String {
        return "ChangeEmail(email=${EmailFormatter.format(email)})"
    }
}
