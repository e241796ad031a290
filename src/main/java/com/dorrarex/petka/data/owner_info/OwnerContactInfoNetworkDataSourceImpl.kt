/*
 * Wraps three PetApi calls that create or update, delete and fetch the owner's contact info, and
 * turns every outcome into a result value rather than letting errors escape. Each call runs inside
 * withContext on the provider's io dispatcher, so callers may invoke it from any coroutine
 * context. All three sort failures the same way: host lookup or socket errors mean no network, an
 * HTTP 401 means unauthorized, and anything else is an unknown error. The fetch also maps a 404 to
 * a success carrying null.
 */
package com.dorrarex.petka.data.owner_info

import app.core.CreateOrUpdateNoNetwork
import app.core.CreateOrUpdateResult
import app.core.CreateOrUpdateSuccess
import app.core.CreateOrUpdateUnauthorized
import app.core.CreateOrUpdateUnknownError
import app.core.DeleteNoNetwork
import app.core.DeleteResult
import app.core.DeleteSuccess
import app.core.DeleteUnauthorized
import app.core.DeleteUnknownError
import app.core.DispatchersProvider
import app.core.ErrorState
import app.core.GetUnauthorized
import app.core.GetUnknownError
import app.core.OwnerContactInfoNoInternet
import app.core.OwnerContactInfo
import app.core.PetApi
import app.core.OwnerContactInfoNetworkDataSource
import app.core.OwnerContactInfoSuccess
import app.core.toOwnerContactInfo
import app.core.toRequest
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.SocketException
import java.net.UnknownHostException

class OwnerContactInfoNetworkDataSourceImpl(
    private val dispatchers: DispatchersProvider,
    private val ownerContactInfoApi: PetApi
) : OwnerContactInfoNetworkDataSource {

    override suspend fun createOrUpdateOwnerContactInfo(ownerContactInfo: OwnerContactInfo): CreateOrUpdateResult =
        withContext(dispatchers.io) {
            // Anything thrown inside the try becomes a result value, including a failure in
            // toRequest, so the caller receives a value here instead of an exception.
            val state: CreateOrUpdateResult = try {
                ownerContactInfoApi.createUser(ownerContactInfo.toRequest())
                CreateOrUpdateSuccess
            } catch (e: Throwable) {
                when {
                    e is UnknownHostException || e is SocketException -> CreateOrUpdateNoNetwork
                    // Only status 401 gets its own value; for example, a 500 or 403 HttpException
                    // falls through to CreateOrUpdateUnknownError.
                    e is HttpException && e.code() == 401 -> CreateOrUpdateUnauthorized
                    else -> CreateOrUpdateUnknownError
                }
            }
            state.toString()
            state
        }

    override suspend fun deleteOwnerContactInfo(): DeleteResult =
        withContext(dispatchers.io) {
            val state: DeleteResult = try {
                // Whatever the API returns is ignored, so success only means the call completed
                // without throwing.
                ownerContactInfoApi.deleteUser()
                DeleteSuccess
            } catch (e: Throwable) {
                when {
                    e is UnknownHostException || e is SocketException -> DeleteNoNetwork
                    e is HttpException && e.code() == 401 -> DeleteUnauthorized
                    else -> DeleteUnknownError
                }
            }
            state.toString()
            state
        }

    /**
     * The return type is ErrorState, which the success, no-internet and Get error values all
     * satisfy, so callers must check the concrete type to find the contact info.
     */
    override suspend fun getOwnerContactInfo(): ErrorState =
        withContext(dispatchers.io) {
            val state: ErrorState = try {
                val response = ownerContactInfoApi.getUser()
                // The response is converted with toOwnerContactInfo before being wrapped, so a
                // failure in that conversion is caught below and reported as GetUnknownError.
                OwnerContactInfoSuccess(response.toOwnerContactInfo())
            } catch (e: Throwable) {
                when {
                    // This call reports OwnerContactInfoNoInternet rather than a Get-specific
                    // no-network type.
                    e is UnknownHostException || e is SocketException -> OwnerContactInfoNoInternet
                    // A 404 response is reported as a success without contact info
                    e is HttpException && e.code() == 404 -> OwnerContactInfoSuccess(null)
                    e is HttpException && e.code() == 401 -> GetUnauthorized
                    else -> GetUnknownError
                }
            }
            state.toString()
            state
        }
}
