package app.core

import com.google.gson.annotations.SerializedName

/**
 * Last place of one tag: a recent place in geo, or else the last known one.
 */
data class TagGeoResponse(
    @SerializedName("timestamp") val timestamp: Long?,
    @SerializedName("geo") val geo: Position?,
    @SerializedName("last-scanned-location") val lastScannedLocation: ScannedLocation?,
) {
    data class Position(
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,
        @SerializedName("accuracy") val accuracy: Float?,
        @SerializedName("timestamp") val timestamp: Long?,
    )

    data class ScannedLocation(
        @SerializedName("geo") val geo: Position,
        @SerializedName("timestamp") val timestamp: Long?,
    )
}
