/*
 * A Gson-mapped response in which both salutation and contacts may be absent.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class OwnerContactInfoResponse(
    @SerializedName("salutation") val salutation: String?,
    @SerializedName("contacts") val contacts: List<ContactData>?
)
