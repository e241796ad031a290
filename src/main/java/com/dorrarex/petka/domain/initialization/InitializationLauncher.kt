package com.dorrarex.petka.domain.initialization

import android.content.ComponentName
import android.content.Context
import com.dorrarex.petka.data.rss.client.KsConnectService
import com.dorrarex.platform.components.bletags.core.utils.CoroutineUtils
import com.dorrarex.platform.components.bletags.ktag.domain.KtagInteractorImpl
import com.dorrarex.platform.components.common.di.core.ConfigurableComponentApplication
import com.torvodor.data.application.ContextProviderImpl
import app.core.AppComponent2
import app.core.DiContainerWrapper
import app.core.MyKAccountDeletedObserver
import app.core.log
import app.core.Logger
import coil3.SingletonImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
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
        log(
            "Init_",
            "Initialization started",
            null,
        )
        // Logger may be set up only once per process (the app's log writes every level to
        // logcat). Throws IllegalStateException if it was already set up.
        check(loggerInitialized.compareAndSet(false, true)) { "Logger already initialized" }
        // The logs are kept in files under the app's files directory (LoggerInteractor; Dev copies them out).
        Logger.file = java.io.File(owner.loggerInteractor.context.filesDir, "logs/petka.log").apply { parentFile?.mkdirs() }
        owner.loggerInteractor.initialized.set(true)
        // The app's settings (PetkaDataPreferences) are logged once, then on every change.
        val preferences = (owner.contextProvider as ContextProviderImpl).applicationContext
            .getSharedPreferences("PetkaDataPreferences", Context.MODE_PRIVATE)
        val builder = StringBuilder()
        for ((key, value) in preferences.all) {
            builder.append("$key : $value")
            builder.append('\n')
        }
        log("Init_", builder.toString(), null)
        preferences.registerOnSharedPreferenceChangeListener(settingsChangeListener)
        owner.analyticsConfigurationInteractor.initFirebase()
        // Installs the image loader factory unless a singleton image loader has already been built
        // (Coil's setSafe fails if one was created through the singleton before this setup).
        val imageLoaderFactory = CoilImageLoaderFactory(owner)
        SingletonImageLoader.setSafe(imageLoaderFactory)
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
        owner.rssManager.sendInProgress = AtomicBoolean(false)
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
        // The interactors' work reads the container (the account's token for the requests), so it starts once it is set.
        (owner.accountDeletedObserverProvider.get() as MyKAccountDeletedObserver).startObserving()
        owner.ktagDetectionSharingInteractor.launch()
        (owner.ktagsProximityObserver.get() as app.core.KtagsProximityObserver).startObserving()
        (owner.ktagBatteryObserver.get() as app.core.KTagsBatteryObserver).startBatteryObserving()
        owner.permissionsInteractor.updatePermissionsState()
        owner.petsInfoInteractor.init()
        owner.appDataInteractor.init()
        (owner.ktagInteractor as KtagInteractorImpl).startBackgroundJobs()
        owner.ktagConnectionsManager.startKtagsObserving()
        owner.ktagCallingInteractor.startKtagsCallsObserving()
        owner.analyticsConfigurationInteractor.initAnalyticsAfterAppInitialization()
        owner.notificationCenterInteractor.init()
        owner.currentAgreementsInfoRepository.initAgreementsInfo()
        // The current agreements' info is read: the screens can now compare the accepted ones with it.
        owner.agreementsAcceptedState.value = true
        owner.agreementsInteractor.startObservingAgreementsNotification()
        // Launched on owner.scope without waiting, so collection continues after "Initialization
        // completed" is logged.
        owner.scope.launch { FrwCompletedCollector(owner).invoke(this) }
        log(
            "Init_",
            "Initialization completed",
            null,
        )
    }

    private companion object {
        val loggerInitialized = AtomicBoolean(false)

        /** Logs each change of the app's settings. */
        val settingsChangeListener =
            android.content.SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
                log("Init_", "$key : ${preferences.all[key]}", null)
            }
    }
}
