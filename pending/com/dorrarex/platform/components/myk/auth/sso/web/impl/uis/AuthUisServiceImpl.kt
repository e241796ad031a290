/*
 * Holds a lazily built HTTP client. On first access, the given ClientProvider is cast to
 * HttpClientProviderImpl, which creates a JSON client using the request timeout from UisSettings.
 */
package com.dorrarex.platform.components.myk.auth.sso.web.impl.uis

import app.core.AuthUisService
import app.core.ClientProvider
import app.core.ProvidersResult
import app.core.TokenRequestResult
import app.core.UisSettings
import com.dorrarex.platform.components.common.network.HttpClientProviderImpl
import io.ktor.client.HttpClient

internal class AuthUisServiceImpl(
    clientProvider: ClientProvider,
    uisSettings: UisSettings,
) : AuthUisService {
    private val client: HttpClient by lazy {
        (clientProvider as HttpClientProviderImpl).createJsonHttpClient(uisSettings.requestTimeout)
    }

    suspend fun getAvailableProviders(): ProvidersResult {
        TODO()
    }

    suspend fun getUisToken(authCode: String): TokenRequestResult {
        TODO()
    }
}
