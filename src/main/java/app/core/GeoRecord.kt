/*
 * Holds one place record decoded by Gson and exposes its fields only through accessor methods. The
 * timestamp stays text, so callers parse it.
 */
package app.core

import com.google.gson.annotations.SerializedName

/**
 * One place where a tag was heard; the timestamp is UTC text as yyyyMMddHHmmss.
 */
class GeoRecord(
    @SerializedName("latitude") private val latitude: Double,
    @SerializedName("longitude") private val longitude: Double,
    @SerializedName("altitude") private val altitude: Double?,
    @SerializedName("accuracy") private val accuracy: Double?,
    @SerializedName("timestamp") private val timestamp: String,
) {
    fun latitude(): Double = latitude

    fun longitude(): Double = longitude

    /**
     * Null when the payload omits altitude or sets it to null; accuracy behaves the same.
     */
    fun altitude(): Double? = altitude

    fun accuracy(): Double? = accuracy

    fun timestamp(): String = timestamp

    /**
     * Lists all five fields in declaration order, with an absent altitude or accuracy printed as
     * null.
     */
    override fun toString(): String =
        "GeoRecord(latitude=$latitude, longitude=$longitude, altitude=$altitude, accuracy=$accuracy, timestamp=$timestamp)"
}
