/*
 * Fetches a lost pet's profile and its latest volunteer-reported location from two Retrofit APIs
 * on the io dispatcher. Every thrown error becomes a result value instead of propagating.
 * Connection failures, HTTP 401 and other errors each map to a distinct result type. Callers
 * branch on the returned type rather than catching exceptions.
 */
package com.dorrarex.petka.data.lost_mode

import app.core.DispatchersProvider
import app.core.LostDetectionResult
import app.core.LostModeNetworkDataSource
import app.core.LostTagApi
import app.core.LostPetMapperConfig
import app.core.LostPetResult
import app.core.NoConnectionLostPetResult
import app.core.NoConnectionState
import app.core.NotFoundLostPetResult
import app.core.SomethingWrongState
import app.core.SuccessLostPetResult
import app.core.SuccessState
import app.core.UnauthorizedLostPetResult
import app.core.UnauthorizedState
import app.core.UnknownErrorLostPetResult
import app.core.VolunteerLocationsApi
import app.core.toLocationData
import app.core.toLostPetData
import java.net.SocketException
import java.net.UnknownHostException
import java.util.Locale
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class LostModeNetworkDataSourceImpl(
    private val lostPetApi: LostTagApi,
    private val ktagsGeoApi: VolunteerLocationsApi,
    private val dispatchersProvider: DispatchersProvider,
    private val lostPetMapperConfig: LostPetMapperConfig
) : LostModeNetworkDataSource {

    override suspend fun fetchLostPetData(kTagId: Long): LostPetResult =
        withContext(dispatchersProvider.io) {
            try {
                val response = lostPetApi.getLostWithTag(kTagId)
                SuccessLostPetResult(response.toLostPetData(lostPetMapperConfig))
            } catch (e: Throwable) {
                // Because Throwable is caught, a failure inside toLostPetData also ends as
                // UnknownErrorLostPetResult, not just network errors.
                when (e) {
                    is UnknownHostException, is SocketException -> NoConnectionLostPetResult
                    is HttpException -> when (e.code()) {
                        401 -> UnauthorizedLostPetResult
                        // Both forbidden and missing are reported the same way, as the pet not
                        // being found.
                        403, 404 -> NotFoundLostPetResult
                        else -> UnknownErrorLostPetResult
                    }
                    else -> UnknownErrorLostPetResult
                }
            }
        }

    override suspend fun fetchLostPetDetectionInfo(kTagId: Long): LostDetectionResult =
        withContext(dispatchersProvider.io) {
            try {
                val response = ktagsGeoApi.getLocationsForVolunteer(kTagId, 1L)
                if (!response.isSuccessful) {
                    // A non-2xx response is rethrown as HttpException so that the catch below can
                    // map it by status code.
                    throw HttpException(response)
                }
                // max-age value of the Cache-Control header, if present
                val maxAge = response.headers()["Cache-Control"]
                    ?.split(",")
                    ?.firstOrNull { it.lowercase(Locale.ROOT).contains("max-age=") }
                    ?.substringAfter("max-age=")
                    ?.toLongOrNull()
                // A null body, an empty record list or a null mapped location throws here and
                // falls into SomethingWrongState. Only the last record in the list is used.
                val body = response.body()!!
                val location = body.ktagGeoRecords.last().toLocationData()!!
                // maxAge is null when the header is absent or its value is not a number. For
                // example, "public, max-age=60" splits into " max-age=60", which gives 60.
                SuccessState(location, maxAge)
            } catch (e: Throwable) {
                // Unlike fetchLostPetData, 403 and 404 are not told apart here and end as
                // SomethingWrongState.
                when {
                    e is UnknownHostException || e is SocketException -> NoConnectionState
                    e is HttpException && e.code() == 401 -> UnauthorizedState.instance
                    else -> SomethingWrongState.INSTANCE
                }
            }
        }
}
