/*
 * Sends licensing calls (two forms of activation, deactivation, ticket refresh and activation
 * simulation) as POST requests to caller-supplied URLs through one shared, lazily built Ktor
 * HttpClient. Each method builds a request body from its arguments plus data read at call time:
 * hardware hash, installation id from the configuration, OS version and model, the current time
 * from the time wrapper, and the default locale's country. It then deserializes the reply into the
 * matching response type and wraps it in a Result. Any exception except cancellation becomes
 * Result.failure, and the methods share only the client and injected providers, so call order does
 * not matter.
 */
package com.dorrarex.platform.components.licensing.data

import app.core.ActivationRequest
import app.core.DeactivateRequest
import app.core.DeviceInfoProvider
import app.core.HeaderDto
import app.core.HardwareIdProvider
import app.core.KtorClientProvider
import app.core.LicenseActivationRepository
import app.core.LicensingConfiguration
import app.core.RefreshContextDto
import app.core.RefreshRequest
import app.core.SimulationRequest
import app.core.TicketHeaderRawDto
import app.core.TicketPackagingOptions
import com.dorrarex.platform.components.licensing.data.model.ActivationResponse
import com.dorrarex.platform.components.licensing.data.model.DeactivationResponse
import com.dorrarex.platform.components.licensing.data.model.RefreshResponse
import com.dorrarex.platform.components.licensing.data.model.SimulationResponse
import com.dorrarex.platform.components.licensing.data.model.dto.ActivationContextDto
import com.dorrarex.platform.components.licensing.data.model.dto.CompressionTypeDto
import com.dorrarex.platform.components.licensing.data.model.dto.DevicePlatformDto
import com.dorrarex.platform.components.licensing.data.model.dto.SimulationContextDto
import com.dorrarex.platform.wrappers.ksn.core.time.control.KsnTimeControlWrapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Holds no mutable state of its own besides the lazy client, and every device or time value is
 * fetched again on each request rather than cached.
 */
class LicenseActivationRepositoryImpl(
    private val configuration: LicensingConfiguration,
    private val ksnTimeControlWrapper: KsnTimeControlWrapper,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val hardwareIdProvider: HardwareIdProvider,
    httpClientProvider: KtorClientProvider,
) : LicenseActivationRepository {
    /**
     * Built by getKtorClient on first use, not at construction; Kotlin's default lazy is
     * synchronized, so concurrent first calls still create a single client.
     */
    private val client: HttpClient by lazy { getKtorClient(httpClientProvider) }

    /**
     * Activation by purchase code: auth is sent as previousActivationCode and disTokenAuth as
     * userBinding, while productId and carrier always go out as null and userAgreements as an
     * empty list.
     */
    override suspend fun activate(
        customerCode: String,
        url: String,
        auth: String?,
        disTokenAuth: String?,
        disToken: String,
    ): Result<ActivationResponse> {
        // The client is obtained outside the try block, so its creation errors are not wrapped in the result
        val httpClient = client
        return try {
            // A distinct local name keeps the target string apart from the request builder's own
            // url member inside the lambda below.
            val urlString = url
            val response = httpClient.request {
                    url(urlString)
                    method = HttpMethod.Post
                    setBody(
                        ActivationRequest(
                            purchaseCode = customerCode,
                            packagingOptions = TicketPackagingOptions(
                                compressionType = CompressionTypeDto.GZIP,
                            ),
                            disToken = disToken,
                            context = ActivationContextDto(
                                productId = null,
                                applicationIds = listOf(2415L),
                                applicationLocalizationId = Locale.getDefault().country,
                                applicationVersion = "1.0.0.1197",
                                hardwareId = hardwareIdProvider.getHardwareId().hardwareSHA256Hash,
                                machineUniversalTime = ksnTimeControlWrapper.getCurrentTime().toString(),
                                installationId = configuration.installationId ,
                                previousActivationCode = auth,
                                serviceId = 41,
                                devicePlatform = DevicePlatformDto.ANDROID,
                                userAgreements = emptyList(),
                                ppcsId = 0,
                                os = "Android",
                                osVersion = deviceInfoProvider.release.fullVersion,
                                deviceModel = deviceInfoProvider.model,
                                carrier = null,
                            ),
                            userBinding = disTokenAuth,
                        )
                    )
                }
            // body() takes its target type from the declared Result<ActivationResponse> return
            // type, so a reply that cannot be read as that type throws here and lands in the
            // generic catch.
            Result.success(
                value = response.body(),
            )
        } catch (e: CancellationException) {
            // Rethrown before the generic catch because CancellationException extends Exception;
            // otherwise a cancelled coroutine would be reported as an ordinary failed Result and
            // cancellation would stop propagating.
            throw e
        } catch (e: Exception) {
            Result.failure(
                exception = e,
            )
        }
    }

    /**
     * Activation that posts the given headers as URL-encoded form fields instead of a typed body,
     * using no device or time data.
     */
    override suspend fun activate(
        url: String,
        headers: List<HeaderDto>,
    ): Result<ActivationResponse> {
        val httpClient = client
        return try {
            val urlString = url
            val response = httpClient.request {
                url(urlString)
                method = HttpMethod.Post
                setBody(
                    FormDataContent(
                        Parameters.build {
                            // append keeps duplicates, so headers [(a,1),(a,2)] produce a=1&a=2;
                            // an empty list sends an empty form.
                            headers.forEach { header -> append(header.name, header.value) }
                        },
                    )
                )
            }
            // Same typed deserialization into ActivationResponse as the purchase-code overload, so
            // both activation paths yield the same result type.
            Result.success(
                value = response.body(),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(
                exception = e,
            )
        }
    }

    /**
     * Deactivation sends only the ticket header, with no device context, and returns the reply as
     * DeactivationResponse.
     */
    suspend fun deactivate(
        ticketHeader: TicketHeaderRawDto,
        url: String,
    ): Result<DeactivationResponse> {
        val httpClient = client
        return try {
            val urlString = url
            val response = httpClient.request {
                url(urlString)
                method = HttpMethod.Post
                setBody(
                    body = DeactivateRequest(
                        ticketHeader = ticketHeader,
                    ),
                )
            }
            Result.success(
                value = response.body(),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures such as a network error or an unreadable reply reach the caller only
            // through this Result.
            Result.failure(
                exception = e,
            )
        }
    }

    /**
     * Refresh reuses the ticket header but, unlike activation, sends no machine time or service
     * id; the applicationId comes from the caller while the supported id list stays fixed.
     */
    suspend fun refresh(
        ticketHeader: TicketHeaderRawDto,
        applicationId: Int,
        url: String,

    ): Result<RefreshResponse> {
        val httpClient = client
        return try {
            val urlString = url
            val response = httpClient.request {
                url(urlString)
                method = HttpMethod.Post
                // Hardware hash and installation id are read again here, so a refresh reflects
                // their values at the time of this call.
                setBody(
                    body = RefreshRequest(
                        ticketHeader = ticketHeader,
                        context = RefreshContextDto(
                            applicationLocalizationId =Locale.getDefault().country,
                            supportedApplicationIds = listOf(2415L),
                            applicationVersion = "1.0.0.1197",
                            installationId = configuration.installationId,
                            hardwareId = hardwareIdProvider.getHardwareId().hardwareSHA256Hash,
                            applicationId = applicationId,
                            devicePlatform = DevicePlatformDto.ANDROID,
                            userAgreement = emptyList(),
                        )
                    )
                )
            }
            Result.success(
                value = response.body(),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(
                exception = e,
            )
        }
    }

    /**
     * Simulation maps its arguments differently from activate: customerCode becomes
     * activationCode, auth becomes disToken, disTokenAuth becomes userBinding, and
     * previousActivationCode is always null.
     */
    override suspend fun simulate(
        customerCode: String,
        url: String,
        disTokenAuth: String?,
        auth: String,
    ): Result<SimulationResponse> {
        val httpClient = client
        return try {
            val urlString = url
            val response = httpClient.request {
                url(urlString)
                method = HttpMethod.Post
                // getCurrentTime() is called twice while this body is built, once for
                // machineUniversalTime and once for activationTime, so the two strings are
                // separate reads and can differ by the time elapsed between them.
                setBody(
                    body = SimulationRequest(
                        activationCode = customerCode,
                        ticketPackagingOptions = TicketPackagingOptions(
                            compressionType = CompressionTypeDto.GZIP,
                        ),
                        disToken = auth,
                        userBinding = disTokenAuth,
                        activationContext = SimulationContextDto(
                            productId = null,
                            applicationIds = listOf(2415L),
                            applicationLocalizationId =Locale.getDefault().country,
                            applicationVersion = "1.0.0.1197",
                            hardwareId = hardwareIdProvider.getHardwareId().hardwareSHA256Hash,
                            machineUniversalTime = ksnTimeControlWrapper.getCurrentTime().toString(),
                            installationId = configuration.installationId,
                            previousActivationCode = null,
                            serviceId = 41,
                            devicePlatform = DevicePlatformDto.ANDROID,
                            userAgreements = emptyList(),
                            activationTime = ksnTimeControlWrapper.getCurrentTime().toString(),
                        ),
                    )
                )
            }
            // The reply is read as SimulationResponse; the simulated outcome is whatever the
            // server returns in it.
            Result.success(
                value = response.body(),
            )
        } catch (e: CancellationException) {
            // Same cancellation rule as the other methods: rethrow so the calling coroutine is
            // cancelled, never wrapped.
            throw e
        } catch (e: Exception) {
            Result.failure(
                exception = e,
            )
        }
    }
}
