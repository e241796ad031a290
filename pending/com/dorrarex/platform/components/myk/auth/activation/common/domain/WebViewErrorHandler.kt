/*
 * Decides whether a WebView may continue after an SSL error by probing the failing URL with the
 * app's own HTTP client. For an untrusted certificate, it switches to the IO dispatcher and sends
 * a PROBE request to the error's URL. It proceeds if that request completes and cancels if
 * anything throws. Every other error cancels at once.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.domain

import android.net.http.SslError
import android.webkit.SslErrorHandler

import com.dorrarex.platform.components.common.network.HttpClientProviderImpl

import io.ktor.client.request.b
import io.ktor.client.request.c

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import app.core.ClientProvider
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.core.Logger2
import app.core.RequestMethod

/**
 * Handles SSL errors reported while loading a page in a WebView.
 */
class WebViewErrorHandler(private val httpClientProvider: ClientProvider) {
    /**
     * Created on first access by casting the provider to HttpClientProviderImpl and passing a
     * 20-second duration.
     */
    private val client: io.ktor.client.a by lazy { (httpClientProvider as HttpClientProviderImpl).createDefaultHttpClient(20.toDuration(DurationUnit.SECONDS)) }

    suspend fun handleSslError(handler: SslErrorHandler, e: SslError) {
        Logger2.info(logTag, "SSL error=$e")
        // hasError tests one error type, so an untrusted certificate that also carries other
        // errors still goes to the probe.
        if (e.hasError(SslError.SSL_UNTRUSTED)) {
            Logger2.debug(logTag, "Checking cert...")
            // The page is allowed only if the app's own HTTP client can reach the same URL
            withContext(Dispatchers.IO) {
                try {
                    // Reading the lazy client here puts its creation inside the try, so a failure
                    // there also cancels.
                    val httpClient = client
                    val request = b()
                    c.a(request, e.url)
                    request.e(RequestMethod.PROBE)
                    io.ktor.client.statement.b(request, httpClient).b()
                    // Both proceed and cancel run on the IO dispatcher, not on the caller's
                    // thread.
                    handler.proceed()
                } catch (ex: Exception) {
                    handler.cancel()
                }
            }
        } else {
            Logger2.debug(logTag, "SSL error -> cancel (unhandled error)")
            handler.cancel()
        }
    }

    companion object {
        @JvmField
        val logTag = WebViewErrorHandler::class.simpleName.toString()
    }
}
