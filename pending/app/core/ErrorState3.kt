/*
 * Wraps an AuthError3 as an ErrorStateContract whose equality, hash and text all come from that
 * error alone.
 */
package app.core

class ErrorState3(val error: AuthError3) : ErrorStateContract{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState3) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "Error(error=$error)"
    }

}
