/*
 * Retrofit API with one suspending GET that puts kTagId into the path and sends limit as a query
 * parameter. It returns the raw Response, so error statuses arrive without throwing.
 */
package app.core

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VolunteerLocationsApi {
    @GET("/v2/tag/{id}/locations-for-volunteer")
    suspend fun getLocationsForVolunteer(
        @Path("id") kTagId: Long,
        @Query("limit") limit: Long,
    ): Response<KtagsGeoResponse>
}
