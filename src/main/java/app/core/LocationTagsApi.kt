/*
 * Declares two suspending Retrofit POST calls that send a KtagsGeoModel; the first returns a
 * Response wrapper, the second a DetectionsResponse directly.
 */
package app.core

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LocationTagsApi {
    /**
     * The leading slash resolves against the host root, dropping any path in the base URL.
     */
    @POST("/v2/tag/locations")
    suspend fun postLocations(
        @Body geos: KtagsGeoModel
    ): Response<*>

    @POST("v2/tag/locations-for-volunteer")
    suspend fun postLocationsForVolunteer(
        @Body geos: KtagsGeoModel
    ): DetectionsResponse
}
