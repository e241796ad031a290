package app.core

import com.google.gson.annotations.SerializedName

/**
 * Body of POST /v1/user: the owner's salutation and contacts, as the server keeps them.
 */
data class OwnerContactInfoRequest(
    @SerializedName("salutation") val salutation: String?,
    @SerializedName("contacts") val contacts: List<ContactData>,
)
