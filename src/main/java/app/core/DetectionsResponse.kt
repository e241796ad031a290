package app.core

import com.google.gson.annotations.SerializedName

/**
 * Tracker's answer to a volunteer's detections: the sent tags that belong to lost pets.
 */
data class DetectionsResponse(
    @SerializedName("detections") val detections: List<Detection>,
) {
    data class Detection(
        @SerializedName("id") val id: Long,
        @SerializedName("tag-hash") val tagHash: String,
    )
}
