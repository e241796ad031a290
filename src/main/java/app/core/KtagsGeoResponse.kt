/*
 * Gson maps the JSON locations array onto the ktagGeoRecords list.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class KtagsGeoResponse(
    @SerializedName("locations")
    val ktagGeoRecords: List<GeoRecord>,
)
