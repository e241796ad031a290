/*
 * Confirmation holding a link string, with equality and hash code decided by that link alone.
 */
package app.core

class LinkConfirmation(val link: String) : Confirmation {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkConfirmation) return false

        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        return link.hashCode()
    }

    override fun toString(): String {
        return "UserConfirmedLink(link=$link)"
    }
}
