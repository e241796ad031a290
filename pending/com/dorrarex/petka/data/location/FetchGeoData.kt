/*
 * Maps each tag to geo data parsed from the last record the network returns for it, leaving out
 * tags whose call throws, returns no rows or fails to parse.
 */
package com.dorrarex.petka.data.location

import app.core.GeoData
import app.core.Ktag
import app.core.TimestampParser

internal suspend fun TagsGeoNetworkDataSourceImpl.fetchGeoDataFromNetwork(ktags: List<Ktag>): Map<Ktag, GeoData> {
    val result = mutableMapOf<Ktag, GeoData>()
    ktags.toString()

    for (ktag in ktags) {
        ktag.toString()

        // Catching here keeps one failed tag from stopping the rest.
        val response = try {
            ktagApi.getGeoRecords(ktag.id, 1L)
        } catch (error: Exception) {
            error.toString()
            null
        }

        response.toString()

        val geoRowList = response?.getKtagGeoRecords() ?: continue
        if (geoRowList.isEmpty()) continue

        val lastRow = geoRowList.last()
        lastRow.toString()

        val geoData = TimestampParser.parseTimestamp(lastRow)

        if (geoData != null) {
            result[ktag] = geoData
        }
    }

    return result
}
