/*
 * Tracks application start-up as two boolean state flows and merges them into the one readiness
 * signal the UI waits on. launchInitialization hands this helper and a callback to
 * InitializationLauncher inside a coroutine. finishComponentInitialization later takes a built
 * component, configures its modules and raises componentsReady. Agreement acceptance is raised
 * separately through agreementsAcceptedState.
 */
package com.dorrarex.petka.domain.initialization

import app.core.AgreementsInteractor
import app.core.AgreementsRepository
import app.core.AnalyticsConfigurationInteractor
import app.core.AppDataInteractor
import app.core.AppComponent2
import app.core.AppPreferences
import app.core.ContextProvider
import app.core.DependencyHolder
import app.core.DispatchersProvider
import app.core.InitializationInteractorHelper
import app.core.KTagsBatteryObserver
import app.core.KtagCallingCollectorScope
import app.core.KtagConnectionsManager
import app.core.KtagDetectionSharingInteractor
import app.core.KtagInteractor
import app.core.KtagsProximityObserver
import app.core.LoggerInteractor
import app.core.ModularServiceLocator
import app.core.NotificationCenterInteractorApi
import app.core.PermissionsInteractor
import app.core.PetsInfoInteractor
import com.dorrarex.platform.wrappers.nativecore.common.locator.impl.DefaultModularServiceLocator
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * Dependencies are kept as public vals so that objects given this helper can read them from it;
 * for example, CoilImageLoaderFactory takes okHttpClient from its owner for network images.
 */
class InitializationInteractorHelperImpl(
    val contextProvider: ContextProvider,
    val rssManager: DependencyHolder,
    val okHttpClient: OkHttpClient,
    val loggerInteractor: LoggerInteractor,
    val ktagDetectionSharingInteractor: KtagDetectionSharingInteractor,
    val permissionsInteractor: PermissionsInteractor,
    val appPreferences: AppPreferences,
    val analyticsConfigurationInteractor: AnalyticsConfigurationInteractor,
    val ktagInteractor: KtagInteractor,
    val ktagConnectionsManager: KtagConnectionsManager,
    val ktagCallingInteractor: KtagCallingCollectorScope,
    val petsInfoInteractor: PetsInfoInteractor,
    val appDataInteractor: AppDataInteractor,
    val ktagsProximityObserver: Provider<*>, // KtagsProximityObserverImpl and KtagBatteryObserverImpl wait in pending/
    val notificationCenterInteractor: NotificationCenterInteractorApi,
    val ktagBatteryObserver: Provider<*>,
    val mykDirectoriesProvider: Provider<*>,
    val permissionsInteractorProvider: Provider<*>,
    val localSearchAnalyticsInteractorProvider: Provider<*>,
    val ktagInteractorProvider: Provider<*>,
    val currentAgreementsInfoRepository: AgreementsRepository,
    val accountDeletedObserverProvider: Provider<*>,
    val agreementsInteractor: AgreementsInteractor,
    val servicesStarterProvider: Provider<*>,
    val mykConnectionInteractorProvider: Provider<*>,
    dispatchersProvider: DispatchersProvider
) : InitializationInteractorHelper {

    /**
     * No dispatcher is given, so launched work runs on Dispatchers.Default. The SupervisorJob
     * keeps one failing child, such as a launcher run, from cancelling the readyToStartUI sharing
     * coroutine.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob())

    /**
     * Same supervision as scope, but work runs on the IO thread pool.
     */
    val ioScope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Becomes true only after configureModules succeeds in finishComponentInitialization.
     */
    val componentsReadyState = MutableStateFlow(false)
    val componentsReady = componentsReadyState.asStateFlow()

    /**
     * Starts false, which keeps readyToStartUI false until it is set to true: InitializationLauncher
     * sets it once the current agreements' info is read, so that the screens can compare the
     * accepted agreements with it.
     */
    val agreementsAcceptedState = MutableStateFlow(false)
    override val agreementsAccepted = agreementsAcceptedState.asStateFlow()

    /**
     * Eagerly starts collecting in scope as soon as the object is built, so value stays current
     * without subscribers. For example, components true with agreements still false gives false,
     * and it becomes true only once both are true.
     */
    override val readyToStartUI: StateFlow<Boolean> = combine(
        componentsReady,
        agreementsAccepted,
    ) { isComponentsReady: Boolean, isAgreementsAccepted: Boolean -> isComponentsReady && isAgreementsAccepted }
        .stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * Запускает инициализацию приложения.
     */
    fun launchInitialization(onComponentApplicationCreated: (AppComponent2) -> Unit) {
        // The start runs inside scope (InitializationLauncher builds the DI graph), so this call
        // can return before the callback runs.
        scope.launch {
            // invoke receives the launched coroutine's own scope.
            InitializationLauncher(this@InitializationInteractorHelperImpl, onComponentApplicationCreated).invoke(this)
        }
    }

    fun finishComponentInitialization(componentApplication: AppComponent2) {
        // The cast requires the registered locator to be DefaultModularServiceLocator; any other
        // implementation makes it throw ClassCastException.
        val configureModulesResult = (componentApplication.getInstance(ModularServiceLocator::class.java) as DefaultModularServiceLocator).configureModules()

        // A failed configuration is rethrown to the caller, leaving componentsReady false and
        // readyToStartUI blocked.
        configureModulesResult.exceptionOrNull()?.let { throw it }

        configureModulesResult.onSuccess {
            scope.launch {
                // Set inside launch, so the flag can flip after this method has already returned.
                componentsReadyState.value = true
            }
        }
    }
}
