/*
 * Builds the licensing HTTP client from the app's default client, given a 30-second duration, with
 * JSON content negotiation set up by LicenseJsonConfig and a JSON content type on requests.
 */
package com.dorrarex.platform.components.licensing.data

import app.core.KtorClientProvider
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder as JsonConfigBuilder
import kotlin.time.Duration.Companion.seconds

internal object LicenseJsonConfig : (JsonConfigBuilder) -> Unit {
    override fun invoke(json: JsonConfigBuilder) {
        // Responses may carry fields the models lack without failing the decode.
        json.ignoreUnknownKeys = true
        // Properties still at their default values are written out anyway.
        json.encodeDefaults = true
        // Null properties are left out when encoding, and absent nullable fields decode as null.
        json.explicitNulls = false
    }
}

/** The licensing servers' client: the app's HTTP client, reading and writing JSON as [LicenseJsonConfig] sets it. */
internal fun getKtorClient(httpClientProvider: KtorClientProvider): HttpClient =
    httpClientProvider.provideDefaultHttpClient(30.seconds).config {
        install(ContentNegotiation) {
            json(Json { LicenseJsonConfig(this) })
        }
        defaultRequest {
            contentType(ContentType.Application.Json)
        }
    }
