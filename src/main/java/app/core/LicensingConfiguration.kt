package app.core

import app.core.LicensingMigration as Migration
import java.io.File
import java.util.Locale
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The component's configuration
 *
 * @property installationId Unique identification number of the installation
 * @property workDirectory Working directory, where all the required data is stored.
 * @property appId Application ID
 * @property applicationVersion Application version
 * @property applicationLocale Current application locale
 * @property applicationCustomization Application customization information
 * @property mykServiceId This application's service ID
 * @property coroutineScope Coroutine scope
 * @property linRecommendInterval Recommendation interval
 * @property licenseRefreshInterval Specifies how often the component refreshes the license
 * @property eventsListener LicensingEvents listener
 * @property isCertificatesAppliedDebug Debug option for applied certificates
 * @property deactivateUrl URL for Deactivate
 * @property activateUrl URL for Activate
 * @property refreshUrl URL for Refresh
 * @property simulateUrl URL for Simulate
 * @property urlHost Server host
 * @property defaultLicenseId App license ID
 */
data class ComponentsLicensingConfiguration(
    val installationId: String,
    val workDirectory: File,

    val appId: Long = 2415,
    val applicationVersion: String = "1.0.0.1197",
    val applicationLocale: () -> Locale,
    val applicationCustomization: String? = "",
    val mykServiceId: Int = 41,

    val coroutineScope: CoroutineScope,
    val linRecommendInterval: Duration,
    val licenseRefreshInterval: Duration,
    val eventsListener: LicensingEventsListener? = null,
    val isCertificatesAppliedDebug: Boolean? = false,
    val deactivateUrl: String = "https://activate.activation-v2.example/cancel",
    val activateUrl: String = "https://activate.activation-v2.example/",
    val refreshUrl: String = "https://refresh-bkg.activation-v2.example/",
    val simulateUrl: String = "https://simulate.activation-v2.example/",
    val urlHost: String = "activation-v2.example/",
    val installationTimeProvider: ProvideTime,
    val acceptanceFacts: StateFlow<AcceptanceFacts?>,
    val isKsnUserIdStatisticAllowed: () -> Boolean?,
    val isKsnHardwareIdStatisticAllowed: () -> Boolean?,
    val migration: Migration? = null,
    val installationSourceProviderProvider: Function1<Any?, ProviderInstallationSource>?,
    val defaultLicenseId: String? = "00000000-0000-0000-0000-000000000000",
    /** HMAC keys by id that tickets may be signed with; none is enrolled, so no ticket passes. */
    val hmacKeys: Map<String, ByteArray> = emptyMap()
)

/** The licensing component's configuration, under the name its classes use. */
typealias LicensingConfiguration = ComponentsLicensingConfiguration

/** When the app was installed. */
typealias ProvideTime = suspend () -> DateTime

/** The agreements the user accepted, as the licensing statistics report them. */
typealias AcceptanceFacts = List<String>

/** Moves a licence kept by an earlier version of the app into the component. */
interface LicensingMigration

/** Where the app was installed from. */
interface ProviderInstallationSource

/** Hears the licensing component's events. */
interface LicensingEventsListener
