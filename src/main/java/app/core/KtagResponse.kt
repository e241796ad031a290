/*
 * Gson fills this record from the JSON fields id, mac, key and suffix; the last two are renamed.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class KtagResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("mac")
    val mac: String,
    @SerializedName("key")
    val keyBase64: String,
    @SerializedName("suffix")
    val suffixBase64: String,
)
