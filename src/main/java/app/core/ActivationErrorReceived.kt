/*
 * A tag carrying an activation error, whose equality, hash and text all follow the throwable.
 */
package app.core

internal class ActivationErrorReceived(val throwable: Throwable) : Tag {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivationErrorReceived) return false

        // Throwable itself compares by identity, so unless a subclass overrides equals, only the
        // same exception instance matches.
        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        return throwable.hashCode()
    }

    override fun toString(): String {
        return "ActivationErrorReceived(throwable=$throwable)"
    }
}
