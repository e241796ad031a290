package com.dorrarex.petka.domain.initialization

import app.core.AgreementsInteractor
import app.core.AgreementsRepository
import app.core.AnalyticsConfigurationInteractor
import app.core.AppComponent
import app.core.AppDataInteractor
import app.core.AppDispatchers
import app.core.AppPreferences
import app.core.ContextProvider
import app.core.CoreUiUtils
import app.core.CoroutineScopeHelper
import app.core.DependencyHolder
import app.core.DispatchersProvider
import app.core.InitializationInteractorHelper
import app.core.IoDispatchers
import app.core.KTagsBatteryObserver
import app.core.KtagCallingCollectorScope
import app.core.KtagConnectionsManager
import app.core.KtagDetectionSharingInteractor
import app.core.KtagInteractor
import app.core.KtagsProximityObserver
import app.core.LaunchScope
import app.core.LoggerInteractor
import app.core.ModularServiceLocator
import app.core.NotificationCenterInteractorApi
import app.core.PermissionsInteractor
import app.core.PetsInfoInteractor
import app.core.PetsStateFlow
import app.core.SharingPolicies
import kotlinx.coroutines.launch
import com.dorrarex.coroutines.CombineUtils
import com.dorrarex.platform.wrappers.nativecore.common.locator.impl.DefaultModularServiceLocator
import javax.inject.Provider
import okhttp3.OkHttpClient

class InitializationInteractorHelperImpl(
    val contextProvider: ContextProvider,
    val rssManager: DependencyHolder,
    val okHttpClient: OkHttpClient,
    val loggerInteractor: LoggerInteractor,
    val ktagDetectionSharingInteractor: KtagDetectionSharingInteractor,
    val permissionsInteractor: PermissionsInteractor,
    val prefs: AppPreferences,
    val analyticsConfigurationInteractor: AnalyticsConfigurationInteractor,
    val ktagInteractor: KtagInteractor,
    val ktagConnectionsManager: KtagConnectionsManager,
    val ktagsCallingInteractor: KtagCallingCollectorScope,
    val petsInfoInteractor: PetsInfoInteractor,
    val appDataInteractor: AppDataInteractor,
    val ktagsProximityObserver: KtagsProximityObserver,
    val notificationCenterInteractor: NotificationCenterInteractorApi,
    val ktagsBatteryObserver: KTagsBatteryObserver,
    val mykDirectoriesProvider: Provider<*>,
    val permissionsInteractorProvider: Provider<*>,
    val localSearchAnalyticsInteractorProvider: Provider<*>,
    val ktagInteractorProvider: Provider<*>,
    val currentAgreementsInfoRepository: AgreementsRepository,
    val myKAccountDeletedObserverProvider: Provider<*>,
    val agreementsInteractor: AgreementsInteractor,
    val servicesStarterProvider: Provider<*>,
    val mykConnectionInteractorProvider: Provider<*>,
    dispatchersProvider: DispatchersProvider
) : InitializationInteractorHelper {

    val scope: LaunchScope = CoroutineScopeHelper.createScope(AppDispatchers.dispatcher)

    val ioScope: LaunchScope =
        CoroutineScopeHelper.createScope(AppDispatchers.dispatcher + IoDispatchers.io())

    /**
     * Starts false. Only finishComponentInitialization sets it to true, and only after
     * configureModules succeeds.
     */
    val componentsReadyState = CoreUiUtils.stateFlowOf(false)
    val componentsReady = PetsStateFlow(componentsReadyState)

    /**
     * Starts false, which keeps readyToStartUI false until it is set to true.
     */
    val agreementsAcceptedState = CoreUiUtils.stateFlowOf(false)
    val agreementsAccepted = PetsStateFlow(agreementsAcceptedState)

    /**
     * True only when both flags are true. Ready components with unaccepted agreements still give
     * false.
     */
    val readyToStartUI: PetsStateFlow = CombineUtils.combineStates(
        componentsReady,
        agreementsAccepted,
        scope,
        SharingPolicies.DEFAULT
    ) { isComponentsReady: Boolean, isAgreementsAccepted: Boolean -> isComponentsReady && isAgreementsAccepted }

    /**
     * Запускает инициализацию приложения.
     */
    fun launchInitialization(onComponentApplicationCreated: (AppComponent) -> Unit) {
        // AppComponent is created inside scope, so this call can return before the callback runs.
        scope.launch {
            onComponentApplicationCreated(AppComponent.create())
        }
    }

    fun finishComponentInitialization(componentApplication: AppComponent) {
        // The cast throws if the registered ModularServiceLocator is not a
        // DefaultModularServiceLocator.
        val configureModulesResult = (componentApplication.getComponent(ModularServiceLocator::class.java) as DefaultModularServiceLocator).configureModules()

        // A configuration failure is rethrown to the caller, and componentsReady stays false.
        configureModulesResult.exceptionOrNull()?.let { throw it }

        configureModulesResult.onSuccess {
            // The flag is set from a coroutine in scope, so it may turn true only after this
            // method returns.
            scope.launch {
                componentsReadyState.value = true
            }
        }
    }
}
