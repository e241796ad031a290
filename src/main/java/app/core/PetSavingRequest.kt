/*
 * Request body for saving a pet, serialized by Gson under hyphenated keys. Kind and breed can be
 * given as an id or as custom text. Only nick is a required non-null value.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class PetSavingRequest(
    @SerializedName("kind-id")
    val kindId: Int? = null,
    @SerializedName("custom-kind")
    val customKind: String? = null,
    @SerializedName("breed-id")
    val breedId: Int? = null,
    @SerializedName("custom-breed")
    val customBreed: String? = null,
    @SerializedName("nick")
    val nick: String,
    @SerializedName("traits")
    val traits: String? = null,
    @SerializedName("award-notice")
    val awardNotice: String? = null,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("mark")
    val mark: String?,
    @SerializedName("chip")
    val chip: String?
)
