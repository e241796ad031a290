package com.dorrarex.petka.domain.initialization

import android.content.ComponentName
import com.dorrarex.petka.data.agreements.CurrentAgreementsInfoRepositoryImpl
import com.dorrarex.petka.data.rss.client.KsConnectService
import com.dorrarex.petka.data.rss.client.RssManagerImpl
import com.dorrarex.petka.domain.PermissionsInteractorImpl
import com.dorrarex.petka.domain.agreements.AgreementsInteractorImpl
import com.dorrarex.petka.domain.analytics.AnalyticsConfigurationInteractorImpl
import com.dorrarex.petka.domain.app_data.AppDataInteractorImpl
import com.dorrarex.petka.domain.auth.MyKAccountDeletedObserverImpl
import com.dorrarex.petka.domain.kisa.KtagDetectionSharingInteractorImpl
import com.dorrarex.petka.domain.ktags.KtagCallingInteractor
import com.dorrarex.petka.domain.ktags.KtagConnectionsManagerImpl
import com.dorrarex.petka.domain.ktags.KtagsProximityObserverImpl
import com.dorrarex.petka.domain.notification_center.NotificationCenterInteractor
import com.dorrarex.petka.domain.pets_info.PetsInfoInteractorImpl
import com.dorrarex.platform.components.bletags.core.utils.CoroutineUtils
import com.dorrarex.platform.components.bletags.ktag.domain.KtagBatteryObserverImpl
import com.dorrarex.platform.components.bletags.ktag.domain.KtagInteractorImpl
import com.dorrarex.platform.components.common.di.core.ConfigurableComponentApplication
import com.torvodor.data.application.ContextProviderImpl
import app.core.AppPreferencesRepository
import app.core.BorderStyle
import app.core.AppComponent2
import app.core.CoroutineLauncher
import app.core.DiContainerWrapper
import app.core.LoggerFactory
import app.core.LoggerFactoryFunction
import app.core.LoggerHolder
import app.core.SettingsChangeListener
import coil3.SingletonImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.drabeno.core.logger.common.LogLevel
import java.util.concurrent.atomic.AtomicBoolean

internal class InitializationLauncher(
    private val owner: AppInitializationInteractor,
    private val onComponentApplicationCreated: (AppComponent2) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only one run per process is allowed. A second run fails at the logger check before anything
     * else is set up.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        CoroutineLauncher.log(
            "Init_",
            "Initialization started",
            null,
        )
        // Logger may be set up only once per process
        val loggerFactory = LoggerFactory(8)
        val rootLogLevel = LogLevel.TRACE
        // Throws IllegalStateException if the logger was already set up, leaving the existing
        // factory in place.
        check(!BorderStyle.loggerInitialized) { "Logger already initialized" }
        BorderStyle.loggerInitialized = true
        LoggerHolder.factory = LoggerFactoryFunction(loggerFactory, rootLogLevel)
        val appPreferences = owner.appPreferences as AppPreferencesRepository
        val builder = StringBuilder()
        val preferencesProvider = appPreferences.preferencesProvider
        for ((key, value) in preferencesProvider.getPreferences().all) {
            builder.append("$key : $value")
            builder.append('\n')
        }
        builder.toString()
        preferencesProvider.getPreferences().registerOnSharedPreferenceChangeListener(SettingsChangeListener.instance)
        (owner.analyticsConfigurationInteractor as AnalyticsConfigurationInteractorImpl).initAnalytics()
        // Installs the image loader factory unless a singleton image loader has already been built
        // (Coil's setSafe fails if one was created through the singleton before this setup).
        val imageLoaderFactory = CoilImageLoaderFactory(owner)
        SingletonImageLoader.setSafe(imageLoaderFactory)
        (owner.ktagDetectionSharingInteractor as KtagDetectionSharingInteractorImpl).start()
        (owner.ktagsProximityObserver as KtagsProximityObserverImpl).start()
        (owner.ktagBatteryObserver as KtagBatteryObserverImpl).startBatteryObserving()
        (owner.permissionsInteractor as PermissionsInteractorImpl).updatePermissionsState()
        (owner.petsInfoInteractor as PetsInfoInteractorImpl).init()
        (owner.appDataInteractor as AppDataInteractorImpl).init()
        (owner.ktagInteractor as KtagInteractorImpl).start()
        (owner.ktagConnectionsManager as KtagConnectionsManagerImpl).startKtagsObserving()
        (owner.ktagCallingInteractor as KtagCallingInteractor).startKtagsCallsObserving()
        (owner.analyticsConfigurationInteractor as AnalyticsConfigurationInteractorImpl).startAnalyticsObserving()
        (owner.notificationCenterInteractor as NotificationCenterInteractor).start()
        (owner.currentAgreementsInfoRepository as CurrentAgreementsInfoRepositoryImpl).initAgreementsInfo()
        // The current agreements' info is read: the screens can now compare the accepted ones with it.
        owner.agreementsAcceptedState.value = true
        (owner.agreementsInteractor as AgreementsInteractorImpl).startObservingAgreementsNotification()
        val applicationContext = (owner.contextProvider as ContextProviderImpl).applicationContext
        val packageManager = applicationContext.getPackageManager()
        // 1 is COMPONENT_ENABLED_STATE_ENABLED. The default state (0) also counts as not enabled,
        // so the service is enabled then.
        if (packageManager.getComponentEnabledSetting(
                ComponentName(
                    applicationContext,
                    KsConnectService::class.java,
                )
            ) != 1
        ) {
            // The last 1 is DONT_KILL_APP, so enabling the component does not stop the running
            // app.
            packageManager.setComponentEnabledSetting(
                ComponentName(
                    applicationContext,
                    KsConnectService::class.java,
                ),
                1,
                1,
            )
        }
        (owner.rssManager as RssManagerImpl).sendInProgress = AtomicBoolean(false)
        // Waits at most 5 s (5_000 ms) for the hardware ID. On timeout or any error it stays null
        // and startup continues.
        val hardwareId = try {
            CoroutineUtils.runWithTimeout<String?>(
                scope,
                5_000L,
                HardwareIdProvider(owner),
            )
        } catch (e: Throwable) {
            null
        }
        (owner.accountDeletedObserverProvider.get() as MyKAccountDeletedObserverImpl).startObserving()
        // hardwareId is fixed at this point. The modules built later receive this value even if it
        // is null.
        onComponentApplicationCreated(
            DiContainerWrapper(
                ComponentApplicationProvider(owner),
                ConfigurableComponentApplication(
                    ComponentModulesProvider(owner, hardwareId),
                ),
            )
        )
        // Launched on owner.scope without waiting, so collection continues after "Initialization
        // completed" is logged.
        owner.scope.launch { FrwCompletedCollector(owner).invoke(this) }
        CoroutineLauncher.log(
            "Init_",
            "Initialization completed",
            null,
        )
    }
}
