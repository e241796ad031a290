package app.core

import com.google.gson.annotations.SerializedName

/**
 * Breed catalogue of one language: every pet kind with its breeds. Absent keys stay null.
 */
data class BreedList(
    @SerializedName("kinds") val kinds: List<BreedKind>?,
) {
    data class BreedKind(
        @SerializedName("id") val id: Int,
        @SerializedName("breeds") val breeds: List<BreedItem>?,
    )

    data class BreedItem(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
    )
}
