package app.core

import com.google.gson.annotations.SerializedName

/**
 * Public card of a lost pet found by its tag: the pet and its owner's contacts.
 */
data class LostTagResponse(
    @SerializedName("pet") val pet: PetResponse,
    @SerializedName("owner") val owner: OwnerContactInfoResponse?,
)
