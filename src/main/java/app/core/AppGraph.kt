/*
 * Exposes DI-built objects to classes the system instantiates, grouped by the consumer named in
 * each section; most are wrapped in Provider, so they are obtained only when get() is called,
 * while MainActivity's are plain getters that return the object directly.
 */
package app.core

import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * What the application's component (AppComponent) hands to the classes the system builds: the
 * application, its activities, receivers, services and workers, and the Kodein modules' builder.
 */
interface AppGraph {
    // PetkaApplication
    val startupDependencyProvider: Provider<*>
    val contextProviderProvider: Provider<ContextProvider>
    val leakCanaryInteractorProvider: Provider<LeakCanaryInteractor>
    val blockCanaryInteractorProvider: Provider<BlockCanaryInteractor>
    val initializationInteractorHelperProvider: Provider<InitializationInteractorHelper>

    // MainActivity
    fun provideApplicationScope(): CoroutineScope
    fun rootComponentFactory(): PetkaRootComponentFactory
    fun provideAppDataInteractor(): AppDataInteractor
    fun permissionsInteractor(): PermissionsInteractor
    fun ktagsCallingInteractor(): KtagCallingScopeManager
    fun providePetkaInitializationPrefs(): AppPreferences
    /**
     * The activity gets a Provider here, so the connection interactor is obtained at each get()
     * rather than at lookup.
     */
    fun myKConnectionInteractorProvider(): Provider<AuthComponentProvider>
    fun agreementsInteractor(): AgreementsInteractor
    fun appInfoInteractor(): AnalyticsSink
    fun initializationInteractorHelper(): InitializationInteractorHelper

    // Receivers, worker and service
    val scanningInteractorProvider: Provider<*>
    /**
     * Star-projected providers return Any? from get(), so each caller casts the value to the type
     * it expects.
     */
    val ktagsCallingInteractorProvider: Provider<*>
    val generalAnalyticsInteractorProvider: Provider<GeneralAnalyticsInteractor>
    val ktagAnalyticsInteractorProvider: Provider<*>
    val locationInfoInteractorProvider: Provider<*>
    /**
     * Member injection for a service the system constructs, so its dependencies cannot arrive
     * through its constructor.
     */
    fun inject(service: com.dorrarex.petka.domain.ScanningService)

    // MyKDiBuilder
    val dependencyHolder: Provider<*>
    val coroutineScope: Provider<*>
    val dispatchersProvider: Provider<*>
    val emptyMarker: Provider<*>
    val resourceProvider: Provider<*>
    val componentDependency: Provider<*>
    val prefs: Provider<*>
    val agreementsInteractor: Provider<*>
    val myKAnalyticsInteractor: Provider<*>
}
