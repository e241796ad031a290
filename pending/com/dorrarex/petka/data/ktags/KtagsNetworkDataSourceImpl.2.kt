/*
 * Reads, creates and deletes ktags through the GeoApi, running each call on the io dispatcher from
 * DispatchersProvider. Only getKtags turns failures into result values (NoConnection, Unauthorized
 * or GeneralError), while createKtag and deleteKtag return success objects directly.
 */
package com.dorrarex.petka.data.ktags

import com.google.gson.Gson
import app.core.DispatchersProvider
import app.core.GeneralError
import app.core.GeoApi
import app.core.KtagCreateResult
import app.core.KtagCreateSuccess
import app.core.KtagRemoveResult
import app.core.KtagsListResult
import app.core.KtagsNetworkDataSource
import app.core.NoConnection
import app.core.RemoveTagSuccess
import app.core.Success
import app.core.Unauthorized
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.UnknownHostException

class KtagsNetworkDataSourceImpl(
    private val dispatchersProvider: DispatchersProvider,
    private val ktagApi: GeoApi,
    private val gson: Gson
) : KtagsNetworkDataSource {
    override suspend fun getKtags(): KtagsListResult {
        return try {
            // The API call runs on the io dispatcher, and its result comes back to the caller's
            // context.
            val ktags = withContext(dispatchersProvider.io) {
                ktagApi.getTags()
            }
            Success(ktags)
        } catch (e: Throwable) {
            // CancellationException is rethrown so that coroutine cancellation keeps propagating
            // instead of being reported as GeneralError.
            when (e) {
                is CancellationException -> throw e
                is UnknownHostException, is SocketException -> NoConnection
                is HttpException -> if (e.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    Unauthorized
                } else {
                    GeneralError
                }
                else -> GeneralError
            }
        }
    }

    override suspend fun createKtag(mac: String, txPower: ByteArray): KtagCreateResult {
        // Unlike getKtags, errors are not mapped here; any exception thrown by the API call
        // reaches the caller.
        return withContext(dispatchersProvider.io) {
            val createdKtag = ktagApi.createTag(mac, txPower)
            KtagCreateSuccess(createdKtag)
        }
    }

    override suspend fun deleteKtag(ktagId: Long): KtagRemoveResult {
        return withContext(dispatchersProvider.io) {
            // Whatever deleteTag returns is ignored; success means only that the call did not
            // throw.
            ktagApi.deleteTag(ktagId)
            RemoveTagSuccess
        }
    }
}
