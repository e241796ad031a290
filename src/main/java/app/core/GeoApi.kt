package app.core

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit service of the geo server: the user's tags and their last places.
 */
internal interface GeoApi {
    @GET("/v2/tags")
    suspend fun getKtags(): List<KtagResponse>

    @POST("/v2/tag")
    suspend fun createKtag(@Body request: KtagCreateRequest): KtagResponse

    /**
     * Returns the raw Response, so HTTP error codes do not throw.
     */
    @DELETE("/v2/tag/{id}")
    suspend fun deleteKtag(@Path("id") id: Long): Response<Unit>

    /**
     * Last place of each asked tag by its id; a tag never heard maps to null.
     */
    @POST("/v2/tags/last-geo")
    suspend fun getLastGeoForAccessories(@Body ids: List<Long>): Map<Long, TagGeoResponse?>
}
