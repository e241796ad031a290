/*
 * Declares the pet and user HTTP endpoints as Retrofit suspend calls. Paths start with a slash, so
 * Retrofit resolves them against the host root of the base URL. Calls returning a plain body throw
 * on non-2xx responses, while the two deletes returning Response<Unit> hand back the status for
 * the caller to check.
 */
package app.core

import kotlin.Unit
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PetApi {
    @POST("/v1/pet/{id}/photo")
    suspend fun uploadPhoto(
        @Path("id") petId: String,
        @Body photo: RequestBody
    ): PhotoResponse

    @POST("/v1/pet/{id}/avatar")
    suspend fun uploadAvatar(
        @Path("id") petId: String,
        @Body photo: RequestBody
    ): PhotoResponse

    @POST("/v1/pet")
    suspend fun addPet(@Body data: PetSavingRequest): PetResponse

    @POST("/v1/pet/{id}")
    suspend fun updatePet(@Path("id") petId: String, @Body data: PetSavingRequest)

    @GET("/v1/breeds/{locale}")
    suspend fun getBreeds(@Path("locale") locale: String): BreedList

    @GET("/v1/pets")
    suspend fun getPets(): List<PetResponse>

    @DELETE("/v1/pet/{id}")
    suspend fun deletePet(@Path("id") id: String): Response<Unit>

    /**
     * lost goes in the query: updatePetStatus("7", true) sends PUT /v1/pet/7?lost=true.
     */
    @PUT("/v1/pet/{petId}")
    suspend fun updatePetStatus(@Path("petId") petId: String, @Query("lost") lost: Boolean)

    @DELETE("/v1/pet/photo/{id}")
    suspend fun deletePhoto(@Path("id") id: String): Response<Unit>

    /**
     * Both ids fill the path and allowTransfer goes in the query, for example
     * /v1/pet/7/tag/42?allowTransfer=false.
     */
    @PUT("/v1/pet/{petId}/tag/{ktagId}")
    suspend fun updatePetTag(
        @Path("petId") petId: String,
        @Path("ktagId") ktagId: Long,
        @Query("allowTransfer") allowTransfer: Boolean
    )

    @POST("/v1/user")
    suspend fun createUser(@Body data: OwnerContactInfoRequest)

    @GET("/v1/user")
    suspend fun getUser(): OwnerContactInfoResponse

    @DELETE("/v1/user")
    suspend fun deleteUser()
}
