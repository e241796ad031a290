/*
 * A Gson-mapped contact entry whose contactInfo property reads the JSON key "value". Equality uses
 * both fields, and the hash is 31 times the hash of type plus the hash of contactInfo.
 */
package app.core

import com.google.gson.annotations.SerializedName

class ContactData(
    @SerializedName("type")
    val type: String,

    @SerializedName("value")
    val contactInfo: String
) {
    override fun toString() = "ContactData(type=$type, contactInfo=$contactInfo)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactData) return false

        if (type != other.type) return false
        if (contactInfo != other.contactInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + contactInfo.hashCode()
        return result
    }
}
