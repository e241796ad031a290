package app.core

import io.ktor.client.HttpClient
import kotlin.time.Duration

/** Ktor clients that trust only the app's pinned root certificates: plain, or with JSON content. */
interface HttpClientProvider {
    fun provideDefaultHttpClient(requestTimeout: Duration): HttpClient

    fun provideJsonHttpClient(requestTimeout: Duration): HttpClient
}

/** The SSO services' name for the HTTP client provider. */
typealias ClientProvider = HttpClientProvider
