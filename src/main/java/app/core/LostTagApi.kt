/*
 * Retrofit suspend call that fetches the lost-with-tag record by tag id.
 */
package app.core

import retrofit2.http.GET
import retrofit2.http.Path

interface LostTagApi {
    @GET("/v1/lost-with-tag/{kTagId}")
    suspend fun getLostWithTag(@Path("kTagId") kTagId: Long): LostTagResponse
}
