/*
 * A Gson-mapped pet record whose Kotlin property names differ from the hyphenated JSON keys given
 * in SerializedName. Kind and breed each arrive as a numeric id or as custom text, and most fields
 * are nullable, so they may be absent. Photos are a list of ids, separate from the single avatar
 * id.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class PetResponse(
    @SerializedName("id") val id: String,
    @SerializedName("kind-id") val kindId: Int?,
    @SerializedName("custom-kind") val customKind: String?,
    @SerializedName("breed-id") val breedId: Int?,
    @SerializedName("custom-breed") val customBreed: String?,
    @SerializedName("nick") val nick: String,
    @SerializedName("traits") val traits: String?,
    @SerializedName("award-notice") val awardNotice: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("mark") val mark: String?,
    @SerializedName("chip") val chip: String?,
    @SerializedName("lost") val lost: Boolean?,
    @SerializedName("k-tag-id") val kTagId: Long?,
    @SerializedName("avatar-id") val avatarId: String?,
    @SerializedName("photo-ids") val photoIds: List<String>?
)
