/*
 * Builds the shared dependencies for a set of connection modules. The constructor pulls ready
 * objects out of the app component, copies a bundled data file out of the assets if it is missing,
 * opens its own coroutine scope and creates three configuration objects. Each module and
 * configuration is a lazy property made by a provider that gets this builder, so the provider
 * reads the builder's fields on first access, after init has set them. The language code and
 * installation id are worked out again on every read through the companion functions.
 */
package com.dorrarex.petka.data.myk

import android.app.Application
import androidx.core.os.ConfigurationCompat
import app.core.AgreementsInteractor
import app.core.AppPreferences
import app.core.AppPreferencesImpl
import app.core.CoroutineContextFactory
import kotlinx.coroutines.CoroutineScope
import app.core.DependencyHolder
import app.core.DispatchersProvider
import app.core.KtagsInfoInteractor
import app.core.EnvironmentConfiguration
import app.core.MyKAnalyticsInteractor
import app.core.NativeInstanceConfiguration
import app.core.PetkaDispatchers
import app.core.ResourceProvider
import app.core.TracerConfiguration
import com.dorrarex.petka.PetkaApplication
import com.dorrarex.petka.di.PetkaComponentHolder
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.wrappers.core.di.WrappersCoreDiConnectionModule
import java.io.File
import java.util.Locale
import java.util.UUID

/**
 * applicationProvider is called each time an application is needed, and its result is cast to
 * PetkaApplication and to Application, so it must return an instance of both; ksnDataDirectory is
 * only used during construction.
 */
class MyKDiBuilder(
    val applicationProvider: () -> Any,
    ksnDataDirectory: File,
    val workDirectory: File,
    val ucpDirectory: File,
    val clientId: String?
) {

    val myKAnalyticsInteractor: MyKAnalyticsInteractor
    val prefs: AppPreferences
    private val scope: CoroutineScope
    private val emptyMarker: KtagsInfoInteractor // the graph's accessor hands the tags' info interactor
    private val agreementsInteractor: AgreementsInteractor
    private val componentDependency: javax.inject.Provider<*>
    val nativeInstanceConfiguration: NativeInstanceConfiguration
    val environmentConfiguration: EnvironmentConfiguration
    val tracerConfiguration: TracerConfiguration

    init {
        // The cast throws a ClassCastException at construction if the provider returns another
        // type.
        val petkaApplication = applicationProvider() as PetkaApplication
        val appComponent = PetkaComponentHolder.requireComponent()
        // Every get() here is resolved now, in construction order, and each cast throws if the
        // graph binds a different type.
        val dependencyHolder = appComponent.dependencyHolder.get() as DependencyHolder
        val appScope = appComponent.coroutineScope.get() as CoroutineScope
        val dispatchersProvider = appComponent.dispatchersProvider.get() as DispatchersProvider
        emptyMarker = appComponent.emptyMarker.get() as KtagsInfoInteractor
        val resourceProvider = appComponent.resourceProvider.get() as ResourceProvider
        // Kept unresolved: it comes from the component registry, which the modules built here make.
        componentDependency = appComponent.componentDependency
        prefs = appComponent.prefs.get() as AppPreferences
        agreementsInteractor = appComponent.agreementsInteractor.get() as AgreementsInteractor
        myKAnalyticsInteractor =
            appComponent.myKAnalyticsInteractor.get() as MyKAnalyticsInteractor
        // Copy the bundled KSN data file out of the assets on first start
        val file = File(ksnDataDirectory, KSN_DATA_FILE_NAME)
        // An existing file is kept as it is, so a changed asset is not copied while the old file
        // stays in place.
        if (!file.exists()) {
            val application = applicationProvider() as Application
            application.assets.open(KSN_DATA_FILE_NAME).use { inputStream ->
                file.outputStream().use { fileOutputStream ->
                    inputStream.copyTo(fileOutputStream)
                }
            }
            // The second argument limits the executable bit to the owner; the returned success
            // flag is not checked.
            file.setExecutable(true, true)
        }
        // CoroutineContext.plus lets elements from the factory's context replace those of the same
        // key in the dispatcher.
        scope = CoroutineScope(
            PetkaDispatchers.notificationsDispatcher.plus(
                CoroutineContextFactory.create()
            )
        )
        // Created once per builder and shared by every provider that reads them.
        nativeInstanceConfiguration = NativeInstanceConfiguration()
        environmentConfiguration = EnvironmentConfiguration(ksnDataDirectory)
        tracerConfiguration = TracerConfiguration()
    }

    /** The scope the modules' work runs in, the app's language and installation id, read by the providers. */
    val coroutineScope: CoroutineScope
        get() = scope

    /**
     * Not cached: each read follows the current configuration's first locale.
     */
    val languageCode: String
        get() = getLanguageCode(this)

    /** The account servers and KSN discovery address (settings; see MykNetworkConfig). */
    val networkConfig: MykNetworkConfig by lazy { MykNetworkConfig() }

    /**
     * The first read on a fresh install generates and stores the id, and later reads return the
     * stored value.
     */
    val installationId: String
        get() = getOrCreateInstallationId(this)

    /**
     * lazy with the default synchronized mode runs the provider once, on first access, even when
     * threads read it concurrently.
     */
    internal val componentsMykAuthDiConnectionModule by
        lazy(ComponentsMykAuthDiConnectionModuleProvider(this))

    internal val wrappersCoreDiConnectionModule by
        lazy(WrappersCoreDiConnectionModuleProvider(this))

    internal val wrappersKsnDiscoveryDiConnectionModule by
        lazy(WrappersKsnDiscoveryDiConnectionModuleProvider(this))

    internal val wrappersMykCoreDiConnectionModule by
        lazy(WrappersMykCoreDiConnectionModuleProvider(this))

    internal val wrappersInstrumentalNetworkDiConnectionModule by
        lazy(WrappersInstrumentalNetworkDiConnectionModuleProvider(this))

    internal val wrappersInstrumentalNetworkNotifierDiConnectionModule by
        lazy(WrappersInstrumentalNetworkNotifierDiConnectionModuleProvider(this))

    internal val wrappersKsnCoreDiConnectionModule by
        lazy(WrappersKsnCoreDiConnectionModuleProvider(this))

    internal val componentsDeviceInfoDiConnectionModule by
        lazy(ComponentsDeviceInfoDiConnectionModuleProvider(this))

    internal val componentsCommonNetworkDiConnectionModule by
        lazy(ComponentsCommonNetworkDiConnectionModuleProvider(this))

    internal val ssoDiConnectionModule by
        lazy(SsoDiConnectionModuleProvider(this))

    internal val componentsMykDiConnectionModule by
        lazy(ComponentsMykDiConnectionModuleProvider(this))

    /**
     * This provider is passed as an object rather than built with this builder, so it cannot read
     * the builder's fields.
     */
    internal val commonUiConnectionModule by
        lazy(CommonUiConnectionModuleProvider)

    internal val androidDiConnectionModule by
        lazy(AndroidDiConnectionModuleProvider(this))

    /**
     * Like commonUiConnectionModule, this provider is not given the builder.
     */
    internal val serviceDiConnectionModule by
        lazy(ServiceDiConnectionModuleProvider)

    internal val wrappersKsnStatisticsDiConnectionModule by
        lazy(WrappersKsnStatisticsDiConnectionModuleProvider(this))

    internal val wrappersKsnStatisticsLinDiConnectionModule by
        lazy(WrappersKsnStatisticsLinDiConnectionModuleProvider(this))

    internal val wrappersKsnCoreConfiguration by
        lazy(KsnCoreConfigurationProvider(this))

    internal val wrappersKsnDiscoveryConfiguration by
        lazy(KsnDiscoveryConfigurationProvider(this))

    internal val wrappersMykCoreConfiguration by
        lazy(MykCoreConfigProvider(this))

    internal val wrappersInstrumentalCryptographyDiConnectionModule by
        lazy(WrappersInstrumentalCryptographyDiConnectionModuleProvider(this))

    // The licensing module: the ticket store, the licensing servers' repository and the activation interactor.
    internal val componentsLicensingDiConnectionModule: DiConnectionModule? by
        lazy(ComponentsLicensingDiConnectionModuleProvider(this))

    companion object {

        private const val KSN_DATA_FILE_NAME = "ksn_petka_1_0_0.json"

        // A blank id, whether empty or whitespace only, is replaced by a random UUID in upper case
        // and saved to the preferences; otherwise the stored id is returned unchanged.
        fun getOrCreateInstallationId(builder: MyKDiBuilder): String {
            val prefs: AppPreferencesImpl = builder.prefs as AppPreferencesImpl
            val installationId = prefs.installationId
            if (installationId.isBlank()) {
                val uuid = UUID.randomUUID().toString()
                // Locale.US keeps the upper-casing the same under any device locale.
                val upperCase = uuid.uppercase(Locale.US)
                val prefs: AppPreferencesImpl = builder.prefs as AppPreferencesImpl
                prefs.installationId = upperCase
                return upperCase
            }
            return installationId
        }

        // Locale.getLanguage gives only the language part, so en-US yields "en"; the !! throws if
        // the locale list is empty.
        fun getLanguageCode(builder: MyKDiBuilder): String {
            return ConfigurationCompat.getLocales(
                (builder.applicationProvider() as Application).resources.configuration
            )
                .get(0)!!.language
        }

        // Reading the lazy property builds the module on the first call.
        fun getWrappersCoreDiConnectionModule(builder: MyKDiBuilder): WrappersCoreDiConnectionModule {
            return builder.wrappersCoreDiConnectionModule
        }
    }
}
