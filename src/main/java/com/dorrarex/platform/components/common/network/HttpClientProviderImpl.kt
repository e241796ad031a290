/*
 * Builds Ktor HTTP clients on the Android engine whose TLS trusts only the certificates that the
 * certificates source supplies. provideDefaultHttpClient installs logging, one timeout for
 * request, connect and socket, and an sslManager callback. provideJsonHttpClient starts from that
 * client and adds JSON content negotiation and a default Content-Type header. The callback casts
 * the CertificatesSource to CertificatesHolder, so the source passed in must also implement that
 * interface, or the cast throws ClassCastException once a connection is configured.
 */
package com.dorrarex.platform.components.common.network

import app.core.BasicLogger
import app.core.CertificatesHolder
import app.core.CertificatesSource
import app.core.CommonNetworkConfiguration
import app.core.DelegatingLogger
import app.core.HttpClientProvider
import app.core.UnsafeHostnameVerifier
import app.core.UnsafeTrustManager
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.headers
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.HttpTimeout
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import kotlin.time.Duration

/**
 * Default http client provider.
 * More details in [HttpClientProvider]
 * @param configuration Common network configuration.
 */
public class HttpClientProviderImpl(
    configuration: CommonNetworkConfiguration,
    private val sslSocketFactoryProvider: CertificatesSource
) : HttpClientProvider {
    /**
     * One Json instance, shared by every client that provideJsonHttpClient returns.
     */
    @OptIn(ExperimentalSerializationApi::class)
    private val json: Json = Json {
        @Suppress("unused")
        encodeDefaults = true

        @Suppress("unused")
        ignoreUnknownKeys = true

        // A null or unknown enum value in input becomes the property's default value, if the
        // property has one, instead of failing decoding.
        @Suppress("unused")
        coerceInputValues = true

        @Suppress("unused")
        isLenient = true

        // With this off, null properties are left out when encoding, and missing nullable
        // properties decode as null.
        @Suppress("unused")
        explicitNulls = false
    }

    public override fun provideDefaultHttpClient(requestTimeout: Duration): HttpClient {
        return HttpClient(Android) {
            install(Logging) {
                logger = DelegatingLogger(BasicLogger())
                // NONE keeps the logger wired to BasicLogger but records nothing; raise the level
                // to see traffic.
                level = LogLevel.NONE
            }
            install(HttpTimeout) {
                // One value sets all three limits; for example, a 30-second duration gives 30000
                // ms for each.
                val timeout = requestTimeout.inWholeMilliseconds
                requestTimeoutMillis = timeout
                connectTimeoutMillis = timeout
                socketTimeoutMillis = timeout
            }
            engine {
                // The engine calls this for each HttpsURLConnection it opens, so the keystore and
                // SSLContext are rebuilt for every connection.
                sslManager = applySafeSettings()
            }
        }
    }

    public override fun provideJsonHttpClient(requestTimeout: Duration): HttpClient {
        // config copies this client's setup before adding to it, so logging, timeouts and the TLS
        // callback carry over.
        return provideDefaultHttpClient(requestTimeout).config {
            install(ContentNegotiation) {
                json(json = json, ContentType.Application.Json)
            }
            defaultRequest {
                headers {
                    append("Content-Type", "application/json; charset=utf-8")
                }
            }
        }
    }

    // Trusts only the certificates of the certificates provider.
    private fun applySafeSettings(): (HttpsURLConnection) -> Unit = { httpsURLConnection ->
        val certificatesHolder = sslSocketFactoryProvider as CertificatesHolder
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        keyStore.load(null)
        val certificates = certificatesHolder.certificatesProvider.trustedCerts.values.toList()
        for (i in certificates.indices) {
            // Aliases ca0, ca1 and so on follow list order; they only need to be unique within
            // this in-memory keystore.
            keyStore.setCertificateEntry("ca$i", certificates[i])
        }
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        val sslContext: SSLContext = SSLContext.getInstance("TLS")
        sslContext.init(null, trustManagerFactory.trustManagers, null)
        httpsURLConnection.sslSocketFactory = sslContext.socketFactory
    }

    private fun applyUnsafeSettings(): (HttpsURLConnection) -> Unit = { httpsURLConnection ->
        httpsURLConnection.hostnameVerifier = UnsafeHostnameVerifier()
        val sslContext: SSLContext = SSLContext.getInstance("SSL")
        sslContext.init(null, arrayOf<TrustManager>(UnsafeTrustManager()), SecureRandom())
        httpsURLConnection.sslSocketFactory = sslContext.socketFactory
    }
}
