/*
 * Gson-mapped location fix read from the JSON keys lat, lon, acc and sec-ago into private fields
 * exposed through plain getters.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class SingleKtagsLocations(
    @SerializedName("lat") private val latitude: Double,
    @SerializedName("lon") private val longitude: Double,
    @SerializedName("acc") private val accuracy: Double,
    @SerializedName("sec-ago") private val secAgo: Long,
) {

    fun getAccuracy(): Double = accuracy

    fun getLatitude(): Double = latitude

    fun getLongitude(): Double = longitude

    fun getSecAgo(): Long = secAgo
}
