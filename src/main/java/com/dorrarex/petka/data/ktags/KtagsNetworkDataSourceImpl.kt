/*
 * Calls GeoApi to list, create and remove ktags, and turns thrown network and HTTP errors into the
 * result values of KtagsNetworkDataSource. Keys and suffixes arrive as Base64 strings and are
 * decoded into the byte arrays of Ktag, while a creation hash is encoded the other way. getKtags
 * switches to the provider's io dispatcher for the request and the decoding, and createKtag and
 * deleteKtag run in the caller's context. Gson is used only to read the error body of a refused
 * deletion.
 */
package com.dorrarex.petka.data.ktags

import app.core.DispatchersProvider
import app.core.ErrorResponse
import app.core.GeoApi
import app.core.Ktag
import app.core.KtagBeepFailedResult
import app.core.KtagCancelledResult
import app.core.KtagCreateResult
import app.core.KtagCreateRequest
import app.core.KtagDeleted
import app.core.KtagNotFound
import app.core.KtagNotFoundResult
import app.core.KtagRemoveResult
import app.core.KtagUnknownResult
import app.core.KtagsGeneralError
import app.core.KtagsListResult
import app.core.KtagsNetworkDataSource
import app.core.KtagsNoConnection
import app.core.KtagsUnauthorizedResult
import app.core.NoKtagAssigned
import app.core.NoKtagRemoved
import app.core.RemoveTagNotFound
import app.core.RemoveTagSuccess
import app.core.Success
import app.core.SuccessResult2
import app.core.UnauthorizedState
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.UnknownHostException
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import retrofit2.HttpException

@OptIn(ExperimentalEncodingApi::class)
internal class KtagsNetworkDataSourceImpl(
    private val dispatchersProvider: DispatchersProvider,
    private val ktagApi: GeoApi,
    private val gson: Gson
) : KtagsNetworkDataSource {
    /**
     * Network and HTTP failures are mapped to results; a Base64 string that cannot be decoded
     * counts as a general error.
     */
    override suspend fun getKtags(): KtagsListResult {
        // The try covers both the request and the mapping, so a decode failure inside withContext
        // reaches the same catch as a network error.
        return try {
            val ktags = withContext(dispatchersProvider.io) {
                ktagApi.getKtags()
                    .map {
                        Ktag(
                            id = it.id,
                            mac = it.mac,
                            key = Base64.decode(it.keyBase64),
                            suffix = Base64.decode(it.suffixBase64),
                        )
                    }
            }
            Success(ktags)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the caller's coroutine still stops. UnknownHostException
            // and SocketException count as no connection. Only HTTP 401 becomes
            // KtagsUnauthorizedResult, so a 403 or a 500 falls to KtagsGeneralError.
            when (e) {
                is CancellationException -> throw e
                is UnknownHostException, is SocketException -> KtagsNoConnection
                is HttpException -> if (e.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    KtagsUnauthorizedResult
                } else {
                    KtagsGeneralError
                }
                else -> KtagsGeneralError
            }
        }
    }

    override suspend fun createKtag(
        mac: String,
        hash: ByteArray
    ): KtagCreateResult = coroutineScope {
        runCatching {
            // The hash is sent as Base64 text, and the mac also serves as the name the tag is
            // created with.
            val hashBase64 = Base64.encode(hash)
            val request = KtagCreateRequest(
                mac = mac,
                hashBase64 = hashBase64,
                name = mac
            )
            val response = ktagApi.createKtag(request)

            SuccessResult2(
                ktag = Ktag(
                    id = response.id,
                    mac = mac,
                    key = Base64.decode(response.keyBase64),
                    suffix = Base64.decode(response.suffixBase64),
                )
            )
        }.getOrElse { error ->
            when (error) {
                is UnknownHostException,
                is SocketException -> KtagBeepFailedResult
                is HttpException -> {
                    when (error.code()) {
                        // A 403 maps to KtagNotFoundResult whatever its body says. Only other HTTP
                        // codes look at the body.
                        403 -> {
                            KtagNotFoundResult
                        }
                        else -> {
                            // The error body is read as text and searched for the phrase. For
                            // example, a 409 whose body contains it gives KtagUnknownResult. A
                            // body without it, or no body at all, gives KtagCancelledResult.
                            if (error.response()
                                ?.errorBody()
                                ?.string()
                                ?.contains("Hash validation failed") == true
                            )
                                KtagUnknownResult
                            else {
                                KtagCancelledResult
                            }
                        }
                    }
                }
                else -> {
                    // Any other failure, such as a response key that is not valid Base64, also
                    // gives KtagCancelledResult.
                    KtagCancelledResult
                }
            }
        }

    }

    override suspend fun deleteKtag(
        ktagId: Long
    ): KtagRemoveResult = coroutineScope {
        runCatching {
            val response = ktagApi.deleteKtag(ktagId)
            // Retrofit's Response does not throw on an error status, so a non-2xx response is
            // rethrown as HttpException to reach the status mapping below.
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            RemoveTagSuccess
        }.getOrElse { error ->
            when (error) {
                is UnknownHostException,
                is SocketException -> {
                    KtagDeleted
                }
                is HttpException -> {
                    when (error.code()) {
                        401 -> UnauthorizedState.instance
                        403 -> {
                            // The error body carries a code telling why the removal was refused
                            runCatching {
                                // A missing response or body throws inside this runCatching. Like
                                // a body Gson cannot parse, it ends in RemoveTagNotFound.
                                val errorBody = error.response()!!.errorBody()!!.string()
                                val errorObject = gson.fromJson(errorBody, ErrorResponse::class.java)
                                when (errorObject.code) {
                                    1 -> NoKtagRemoved
                                    2 -> KtagNotFound
                                    else -> { RemoveTagNotFound }
                                }
                            }.getOrElse {
                                RemoveTagNotFound
                            }
                        }

                        // 404 means NoKtagAssigned. Every other HTTP code, and every failure that
                        // is neither a network nor an HTTP error, gives RemoveTagNotFound.
                        404 -> {
                            NoKtagAssigned
                        }

                        else -> {
                            RemoveTagNotFound
                        }
                    }
                }
                else -> {
                    RemoveTagNotFound
                }
            }
        }
    }


}
