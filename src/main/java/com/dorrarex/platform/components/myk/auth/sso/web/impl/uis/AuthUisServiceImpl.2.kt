/*
 * Calls an identity service over HTTP to list the external sign-in providers and to exchange an
 * authorization code for a token. Both methods build their URLs from WebSsoSettings base URLs with
 * Uri.Builder and send them through one shared HttpClient. A failed HTTP status becomes an error
 * result: 400, 404 and 500 map to BadRequest, NotFound and InternalError, and any other status
 * maps to Unknown. Exceptions are not thrown to callers. They become an Unknown error with a null
 * status.
 */
package com.dorrarex.platform.components.myk.auth.sso.web.impl.uis

import android.net.Uri
import app.core.AuthBaseResult
import app.core.UisAuthError as AuthError
import app.core.TokenRequestFailed as AuthFailure
import app.core.TokenReceived as AuthSuccess
import app.core.AuthUisLog
import app.core.AuthUisService
import app.core.BaseResult
import app.core.ClientProvider
import app.core.ProvidersFailure as ErrorState
import app.core.Logger
import app.core.ProvidersSuccess
import app.core.UisJwtToken
import app.core.UisSettings
import app.core.WebSsoSettings
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType.AccountPortal
import com.dorrarex.platform.components.myk.auth.sso.api.UisErrorType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

class AuthUisServiceImpl(
    private val webSsoSettings: WebSsoSettings,
    uisSettings: UisSettings,
    clientProvider: ClientProvider,
) : AuthUisService {

  /**
   * Built on the first request with the configured timeout, then reused by both calls.
   */
  private val client: HttpClient by lazy {
    clientProvider.provideJsonHttpClient(uisSettings.requestTimeout)
  }

  /**
   * For example, a 404 from discovery returns ErrorState(AuthError(NotFound, 404)). A network or
   * decoding exception lands in the catch and returns Unknown with a null status.
   */
  override suspend fun getAvailableProviders(): BaseResult {
    return try {
      val response = fetchDiscovery()
      Logger.info(AuthUisLog.TAG, "Response: $response")

      val status = response.status.value
      if (!response.status.isSuccess()) {
        val errorState = when (status) {
          400 -> UisErrorType.BadRequest
          404 -> UisErrorType.NotFound
          500 -> UisErrorType.InternalError
          else -> UisErrorType.Unknown
        }

        return ErrorState(AuthError(errorState, status))
      }

      // A body that cannot be decoded into AvailableProvidersResult throws here and is caught
      // below.
      val result: AvailableProvidersResult = response.call.body()

      // ProviderResult defaults to Unspecified when "id" is missing, so these entries are filtered
      // out first; that makes the Unspecified branch unreachable. Each pair's Boolean is true only
      // for ProviderStatus.Available.
      ProvidersSuccess(providers = result.providers.filter { it.provider != Provider.Unspecified }
          .map {
            when (it.provider) {
              Provider.Google -> AccountPortal.Google
              Provider.Facebook -> AccountPortal.Facebook
              Provider.Apple -> AccountPortal.Apple
              Provider.Yandex -> AccountPortal.Yandex
              Provider.Vk -> AccountPortal.VK
              Provider.Unspecified -> error("Unreachable code")
            } to (it.providerStatus == ProviderStatus.Available)
          })
    } catch (e: Exception) {
      Logger.warn(AuthUisLog.TAG, "Auth UIS error request exception: $e")
      ErrorState(AuthError(UisErrorType.Unknown, null))
    }
  }

  /**
   * Returns the raw response without checking the status, so the caller must inspect it. The path
   * segments are appended after the base URL, e.g. base/discovery/external_identity_providers.
   */
  suspend fun fetchDiscovery(): HttpResponse {
    val url = Uri.parse(webSsoSettings.discoveryBaseUrl)
        .buildUpon()
        .appendPath("discovery")
        .appendPath("external_identity_providers")
        .build()
        .toString()

    return client.request {
      url(url)
      header(HttpHeaders.Accept, "application/json")
      header("X-ApplicationVersion", webSsoSettings.applicationVersion)

      method = HttpMethod.Get
    }
  }

  /**
   * Needed because kotlin.io.encoding.Base64 is marked experimental.
   */
  @OptIn(ExperimentalEncodingApi::class)
  override suspend fun getUisToken(code: String): AuthBaseResult {
    val url = Uri.parse(webSsoSettings.tokenBaseUrl)
        .buildUpon()
        .appendPath("connect")
        .appendPath("token")
        .appendQueryParameter("client_id", webSsoSettings.clientId)
        .appendQueryParameter("grant_type", "authorization_code")
        .appendQueryParameter("redirect_uri", webSsoSettings.redirectUri)
        .appendQueryParameter("code", code)
        .build()
        .toString()

    // A request that cannot be made (time-out, no network) ends as AuthFailure with no status code.
    val response = try { client.request {
      url(url)
      // Basic credentials are the UTF-8 bytes of "clientId:clientSecret", Base64-encoded.
      header(
          HttpHeaders.Authorization, "Basic ${
            Base64.encode("${webSsoSettings.clientId}:${webSsoSettings.clientSecret}".encodeToByteArray())
          }"
      )
      header(HttpHeaders.ContentType, "application/x-www-form-urlencoded")
      header(HttpHeaders.Accept, "application/json")

      // The form body repeats the grant type, code, redirect URI and client id that the query
      // string also carries.
      setBody("grant_type=authorization_code&code=$code&redirect_uri=${webSsoSettings.redirectUri}&client_id=${webSsoSettings.clientId}")
      method = HttpMethod.Post
    } } catch (e: Exception) {
      return AuthFailure(AuthError(UisErrorType.Unknown, null))
    }

    // A separate try block so that a failed status check or a failed body parse returns
    // AuthFailure, while request failures were already handled above.
    return try {
      val status = response.status.value
      // The request URL carries the authorization code, so only the status is logged
      Logger.info(AuthUisLog.TAG, "Response: ${response.status}")

      if (!response.status.isSuccess()) {
        val errorState = when (status) {
          400 -> UisErrorType.BadRequest
          404 -> UisErrorType.NotFound
          500 -> UisErrorType.InternalError
          else -> UisErrorType.Unknown
        }

        return AuthFailure(AuthError(errorState, status))
      }

      // Only the token field of TokenResult is used; it is wrapped as a UisJwtToken.
      val token = response.call.body<TokenResult>().token
      AuthSuccess((UisJwtToken(token)))
    } catch (e: Exception) {
      Logger.error(AuthUisLog.TAG, "Could not parse response", e)
      AuthFailure(AuthError(UisErrorType.Unknown, null))
    }
  }
}
