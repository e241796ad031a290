/*
 * Builds one object per call to get, choosing the class by the id fixed at construction and
 * feeding it from five providers. Most branches resolve every provider at once and cast each value
 * to the constructor's parameter type; some pass a provider itself so that the target can resolve
 * it later. The order in which providers map to parameters differs by branch, so the wiring for
 * each id must match it. Any id outside 0 to 11 falls through to the navigation registrar branch.
 */
package app.core

import android.content.Context
import com.dorrarex.petka.data.ktags.KtagsRepositoryImpl
import com.dorrarex.petka.data.pets_info.PetsInfoNetworkDataSourceImpl
import com.dorrarex.petka.domain.pets_info.PetsInfoInteractorImpl
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Creates the instance selected by [id] from the given providers.
 */
class ComponentFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val fourthProvider: Provider<*>,
    private val fifthProvider: Provider<*>,
    private val id: Int,
) : Factory<Any> {

    /**
     * Nothing is cached: each call resolves the providers again and constructs a new instance, so
     * whether results are shared depends only on the providers.
     */
    override fun get(): Any {
        return when (id) {
            // For ids 0, 1, 5, 6, 7, 9 and 11, all five providers are resolved in order and
            // passed positionally.
            0 -> KtagsRepositoryImpl(
                firstProvider.get().cast(),
                secondProvider.get().cast(),
                thirdProvider.get().cast(),
                fourthProvider.get().cast(),
                fifthProvider.get().cast(),
            )

            // A provider whose value is not of the named type makes this branch throw
            // ClassCastException before the constructor runs.
            1 -> com.dorrarex.petka.data.location.KtagsGeoRepositoryImpl(
                firstProvider.get() as DispatchersProvider,
                secondProvider.get() as TagsGeoNetworkDataSource,
                thirdProvider.get() as TagsGeoBleDataSource,
                fourthProvider.get() as TagsGeoProximityDataSource,
                fifthProvider.get() as KtagStorage,
            )

            // For id 2, the providers hold the dispatchers, the context, the servers' addresses,
            // the pets API and Gson, in that order; the data source takes them in its own order.
            2 -> PetsInfoNetworkDataSourceImpl(
                secondProvider.get() as Context,
                fourthProvider.get() as PetApi,
                NetworkConfig(thirdProvider.get() as ServerConfig),
                fifthProvider.get() as Gson,
                firstProvider.get() as DispatchersProvider,
            )

            // Here the order is fourth, third, first, then fifth unresolved, then second; the
            // fifth provider is handed over as an object, not as its value.
            3 -> AuthScreenFactory(
                fourthProvider.get() as MyKAnalyticsInteractor,
                thirdProvider.get() as AppDataInteractor,
                firstProvider.get() as ContextProvider,
                fifthProvider.cast(),
                secondProvider.get() as kotlinx.coroutines.CoroutineScope,
            )

            // The first and fifth providers go in as providers, so their values are not created
            // until the factory asks for them; the annotation covers these two casts.
            @Suppress("UNCHECKED_CAST")
            4 -> PetkaRootContentFactory(
                secondProvider.get() as AppPreferences,
                thirdProvider.get() as LocationInfoInteractor,
                fourthProvider.get() as KtagCallingComponentFactory,
                firstProvider as Provider<AgreementsViewModel>,
                fifthProvider as Provider<AuthComponentProvider>,
            )

            // Providers one to five fill the parameters in order, each resolved and cast to its
            // named type.
            5 -> com.dorrarex.petka.domain.ScanningInteractorImpl(
                firstProvider.get() as KTagsDetectionInteractor,
                secondProvider.get() as Context,
                thirdProvider.get() as AppPreferences,
                fourthProvider.get() as PermissionsInteractor,
                fifthProvider.get() as kotlinx.coroutines.CoroutineScope,
            )

            // Uses the same in-order resolution as id 5, with the coroutine scope taken from the
            // first provider.
            6 -> com.dorrarex.petka.domain.analytics.AnalyticsConfigurationInteractorImpl(
                firstProvider.get() as kotlinx.coroutines.CoroutineScope,
                secondProvider.get() as ContextProvider,
                thirdProvider.get() as AgreementsInteractor,
                fourthProvider.get() as CrashlyticsInteractor,
                fifthProvider.get() as AnalyticsApi,
            )

            // The analytics' scheduler is looked up when it is first asked to schedule.
            7 -> com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractorImpl(
                firstProvider.get() as AnalyticsApi,
                secondProvider.get() as PetsInfoInteractor,
                thirdProvider.get() as GeneralAnalyticsInteractor,
                fourthProvider.get() as kotlinx.coroutines.CoroutineScope,
                object : TaskScheduler {
                    // Each scheduling call resolves fifthProvider again, so the interactor never
                    // holds the scheduler itself.
                    override fun scheduleAnalytics() = (fifthProvider.get() as TaskScheduler).scheduleAnalytics()
                },
            )

            // The second and fourth providers are passed unresolved for later lookup; the other
            // three are resolved when this branch runs.
            8 -> com.dorrarex.petka.domain.auth.MyKAccountDeletedObserverImpl(
                firstProvider.get() as kotlinx.coroutines.CoroutineScope,
                secondProvider as Provider<MykConnectionInteractor>,
                thirdProvider.get() as InitializationInteractorHelper,
                fourthProvider as Provider<MyKAnalyticsInteractor>,
                fifthProvider.get() as NotificationsInteractor,
            )

            // Resolved exactly like id 0, with the types left to the constructor's parameters.
            9 -> PetsInfoInteractorImpl(
                firstProvider.get().cast(),
                secondProvider.get().cast(),
                thirdProvider.get().cast(),
                fourthProvider.get().cast(),
                fifthProvider.get().cast(),
            )

            // Only the first provider is resolved, and only its application context reaches the
            // handler; the other four are not touched.
            10 -> WebLinkHandler((firstProvider.get() as ContextProvider).applicationContext)

            // Uses the same positional scheme as ids 0 and 9.
            11 -> com.dorrarex.petka.presentation.main_screen.quick_actions.PetsQuickActionsRootViewModel(
                firstProvider.get().cast(),
                secondProvider.get().cast(),
                thirdProvider.get().cast(),
                fourthProvider.get().cast(),
                fifthProvider.get().cast(),
            )

            else -> com.dorrarex.petka.presentation.petka_root.content.PetkaRootNavigationRegistrar(
                firstProvider.get() as PetkaRootContentFactory,
                secondProvider.get() as ScreenFactory2,
                thirdProvider.get() as MainHostComponentScreenFactory,
                fourthProvider.get() as NotificationCenterComponentScreenFactory,
                fifthProvider.get() as MainScreenPermissionsAndServicesHostComponentScreenFactory,
            )
        }
    }

    /**
     * Casts a provided value to the type the receiving constructor expects.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.cast(): T = this as T
}
