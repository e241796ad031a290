/*
 * Groups a Context, a TagOwnerContacts, a click callback and a background-color function into one
 * value that is equal to another only when all four fields are equal.
 */
package app.core

import android.content.Context

class TagOwnerContactsParams(
    val context: Context,
    val contacts: TagOwnerContacts,
    val onContactClick: Function0<*>,
    val backgroundColor: Function2<*, *, *>
) {
    /**
     * The two function fields compare with their own equals, so params built with separate lambda
     * instances may differ.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagOwnerContactsParams) return false

        if (this.backgroundColor != other.backgroundColor) return false
        if (this.context != other.context) return false
        if (this.contacts != other.contacts) return false
        if (this.onContactClick != other.onContactClick) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is ((backgroundColor * 31 + context) * 31 + contacts) * 31 + onContactClick
        // over each field's hashCode, so the field order changes the result.
        var result = this.backgroundColor.hashCode() * 31 + this.context.hashCode()
        result = result * 31 + this.contacts.hashCode()
        result = result * 31 + this.onContactClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "TagOwnerContactsParams(backgroundColor=${this.backgroundColor}, context=${this.context}, contacts=${this.contacts}, onContactClick=${this.onContactClick})"
    }
}
