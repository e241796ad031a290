/*
 * Search mode for a volunteer, holding a MAC address and the owner's contact details; name() and
 * address both return the MAC. equals and hashCode use the MAC and the contacts together.
 */
package app.core

class Volunteer(mac: String, contacts: TagOwnerContacts) : SearchMode {
    val mac: String = mac
    /**
     * The constructor's TagOwnerContacts is stored under the wider type OwnerContactInfo, so the
     * assignment compiles only if it is a subtype.
     */
    val contacts: OwnerContactInfo = contacts

    val address: String
        get() = mac

    /** A volunteer searches for a lost pet's tag by its MAC address. */
    override fun name(): String = mac

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Volunteer) return false
        if (mac != other.mac) return false
        return contacts == other.contacts
    }

    override fun hashCode(): Int {
        return mac.hashCode() * 31 + contacts.hashCode()
    }

    override fun toString(): String {
        return "Volunteer(mac=$mac, contacts=$contacts)"
    }
}
