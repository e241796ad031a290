/*
 * Success result holding an owner email, equal by the email alone.
 */
package app.core

public class OwnerEmailSuccess(public val ownerEmail: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OwnerEmailSuccess) return false
        return ownerEmail == other.ownerEmail
    }

    override fun hashCode(): Int = ownerEmail.hashCode()

    /**
     * The email goes through hideSensitive before it reaches the string.
     */
    override fun toString(): String = "Success(ownerEmail=${hideSensitive(ownerEmail)})"
}
