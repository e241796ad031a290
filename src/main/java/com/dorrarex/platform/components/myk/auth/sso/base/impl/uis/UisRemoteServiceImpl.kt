/*
 * Exchanges an external provider's access or ID token for a UIS user token by posting to the UIS
 * server and turning the HTTP response into a TokenResult. getUisToken builds the endpoint from
 * the configured base URL and the scheme's provider name, sends realm, scope and optional state as
 * JSON, then decodes a success or an error body. mapErrorType turns the status plus the server's
 * error code into a UisErrorType. Exceptions raised while sending reach the caller.
 */
package com.dorrarex.platform.components.myk.auth.sso.base.impl.uis

import android.net.Uri
import app.core.AccessTokenInfo
import app.core.ActiveLogonErrorResponse
import app.core.ActiveLogonRequest
import app.core.ActiveLogonSuccessResponse
import app.core.UisAuthError as AuthError
import app.core.AuthFailure
import app.core.ClientProvider
import app.core.DtoSerializer
import app.core.IdTokenInfo
import app.core.IdentityProviderInfo
import app.core.Logger
import app.core.SuccessToken
import app.core.TokenResult
import app.core.UisLog
import app.core.UisRemoteService
import app.core.UisSettings
import app.core.UisToken
import com.dorrarex.platform.components.common.network.HttpClientProviderImpl
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.api.UisErrorType
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

/**
 * Direct UIS server calls.
 */
class UisRemoteServiceImpl(
    clientProvider: ClientProvider,
    val uisSettings: UisSettings
) : UisRemoteService {

    /**
     * Created once per service instance with the configured request timeout and reused for every
     * call.
     */
    val client = (clientProvider as HttpClientProviderImpl).provideJsonHttpClient(uisSettings.requestTimeout)

    /**
     * Converts an HTTP error status and error code to a UIS error type
     */
    fun mapErrorType(status: Int, code: String?): UisErrorType {
        // Branches are checked by status, and the code string matters only for 401, 502 and 409;
        // for example 502 with "AuthFailed" gives AuthFailed, 409 with a null code gives Unknown,
        // and 403 falls to the final else as Unknown.
        return when {
            status == HttpStatusCode.BadRequest.value -> UisErrorType.BadRequest // 400

            status == HttpStatusCode.Unauthorized.value ||
                    status == HttpStatusCode.BadGateway.value -> when (code) {   // 401, 502
                "EmailNotProvidedByEIP" -> UisErrorType.EmailNotProvided
                "AuthProviderError" -> UisErrorType.AuthProviderError
                "AuthProviderUnavailable" -> UisErrorType.AuthProviderUnavailable
                "AuthFailed" -> UisErrorType.AuthFailed
                "PermissionDeniedByUser" -> UisErrorType.PermissionDeniedByUser
                "LogonSessionExpired" -> UisErrorType.LogonSessionExpired
                "Unexpected" -> UisErrorType.Unexpected
                else -> UisErrorType.Unknown
            }

            status == HttpStatusCode.NotFound.value -> UisErrorType.NotFound

            status == HttpStatusCode.Conflict.value -> when (code) {     // 409
                "AccountExistsAndRequiresMFA" -> UisErrorType.AccountExistsAndRequiresMfa
                "AccountExistsWithUnconfirmedEmail" -> UisErrorType.AccountExistsWithUnconfirmedEmail
                else -> UisErrorType.Unknown
            }

            status == HttpStatusCode.InternalServerError.value ->
                UisErrorType.InternalError

            else -> UisErrorType.Unknown
        }
    }

    /**
     * Do request to UIS backend for token and parse response for errors.
     *
     * @returns UIS user token or the error reported by the server.
     */
    suspend fun getUisToken(
        scheme: ProviderType.ActiveScheme,
        info: IdentityProviderInfo,
        state: String?
    ): TokenResult {
        // Access tokens and ID tokens get different prefixes; any other IdentityProviderInfo
        // yields null, and the request then goes out without an Authorization header.
        val token = when (info) {
            is AccessTokenInfo -> "UIS-Ext-Auth access_token.${info.token}"
            is IdTokenInfo -> "UIS-Ext-Auth id_token.${info.token}"
            else -> null
        }

        // With scheme Google the endpoint is the base URL followed by the segments google and
        // issue_token.
        val url = Uri.parse(uisSettings.uisUrl).buildUpon().appendPath(scheme.providerName)
            .appendPath("issue_token").build().toString()

        val response = client.post(url) {
            token?.let {
                header(HttpHeaders.Authorization, it)
            }
            header(HttpHeaders.ContentType, "application/json")
            header(HttpHeaders.Accept, "application/json")
            setBody(
                DtoSerializer.serialize(
                    ActiveLogonRequest(uisSettings.uisRealm, uisSettings.uisScope, state),
                    ActiveLogonRequest.serializer()
                )
            )
        }
        // Read before the try so that a body that fails to parse can still be mapped by status
        // alone.
        val status = response.status.value

        try {
            if (response.status.isSuccess()) {
                val data = response.body<ActiveLogonSuccessResponse>()
                return SuccessToken(UisToken(data.userToken))
            }
            // A non-2xx response is decoded as an error body whose error field supplies the code
            // for mapErrorType.
            val data = response.body<ActiveLogonErrorResponse>()
            return AuthFailure(AuthError(mapErrorType(status, data.error), status))
        } catch (e: Exception) {
            Logger.error(UisLog.TAG, "Could not parse response", e)
            // With a null code, 400, 404 and 500 still map to their own types, while 401, 502 and
            // 409 become Unknown.
            return AuthFailure(AuthError(mapErrorType(status, null), status))
        }
    }
}
