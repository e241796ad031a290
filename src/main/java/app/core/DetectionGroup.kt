package app.core

import com.google.gson.annotations.SerializedName

/**
 * The places where one tag was heard, sent to the tracker; the hash is the tag's broadcast hash in
 * Base64.
 */
data class DetectionGroup(
    @SerializedName("mac") val mac: String,
    @SerializedName("tag-hash") val tagHash: String,
    @SerializedName("locations") val locations: List<SingleKtagsLocations>,
)
