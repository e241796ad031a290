/*
 * Gson model for a kind with its id, name and optional breed list; toString prints it as
 * Kind(...).
 */
package app.core

import com.google.gson.annotations.SerializedName

data class PetKind2(
    @SerializedName("id")
    val id: Int,
    @SerializedName("kind")
    val kind: String,
    @SerializedName("breeds")
    val breeds: List<Breed>?
) {
    override fun toString(): String {
        return "Kind(id=" + id + ", kind=" + kind + ", breeds=" + breeds + ")"
    }
}
