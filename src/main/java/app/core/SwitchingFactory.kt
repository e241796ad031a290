package app.core

import android.content.Context
import com.dorrarex.petka.data.ktags.KtagsDbDataSourceImpl
import com.dorrarex.petka.data.lost_mode.LostModeDbDataSourceImpl
import com.dorrarex.petka.data.lost_mode.LostModeRepositoryImpl
import com.dorrarex.petka.data.notification_center.NotificationCenterRepositoryImpl
import com.dorrarex.petka.data.owner_info.OwnerContactInfoNetworkDataSourceImpl
import com.dorrarex.petka.data.prefs.UserDataPreferencesImpl
import com.dorrarex.locale.LocaleManagerImpl
import com.dorrarex.petka.domain.analytics.ktag.KtagAnalyticsInteractorImpl
import com.dorrarex.petka.domain.analytics.notification_center.NotificationCenterAnalyticsInteractorImpl
import com.dorrarex.petka.domain.analytics.owner_profile.OwnerProfileAnalyticsInteractorImpl
import com.dorrarex.petka.domain.ktags.KtagsInfoInteractorImpl
import com.dorrarex.platform.components.bletags.ktag.domain.KtagInteractorImpl
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Component factory implementation representing switch analog
 */
class SwitchingFactory(
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val caseIndex: Int
) : Factory<Any> {
    /**
     * Each call builds a new object and calls get() on both providers, so nothing is shared
     * between calls. Any caseIndex outside 0..28, negative ones included, falls to the else branch
     * and yields a MainNavigationRegistrar. The casts are unchecked: if the providers are swapped or
     * wired to the wrong case, get() throws ClassCastException, not the constructor of
     * SwitchingFactory.
     */
    override fun get(): Any = when (caseIndex) {
        0 -> AgreementsChecker(
            firstProvider.get() as AppPreferences2,
            secondProvider.get() as AgreementsRepository
        )

        // The checker looks at the device's services through the context provider and the source.
        1 -> ServicesAvailabilityChecker(
            firstProvider.get() as ContextProvider,
            secondProvider.get() as GoogleServicesAvailability
        )

        2 -> KtagsDbDataSourceImpl(
            firstProvider.get() as KtagsDao,
            secondProvider.get() as DispatchersProvider
        )

        3 -> LostModeDbDataSourceImpl(
            firstProvider.get() as LostKtagsDao,
            secondProvider.get() as DispatchersProvider
        )

        4 -> LostModeRepositoryImpl(
            firstProvider.get() as LostModeNetworkDataSource,
            secondProvider.get() as LostModeDbDataSource
        )

        // The notification center's repository reads its table on the caller's dispatcher; the
        // dispatchers provider is not passed on.
        5 -> NotificationCenterRepositoryImpl(
            firstProvider.get() as NotificationDataSource
        )

        6 -> com.dorrarex.petka.data.notifications.NotificationsRepositoryImpl(
            firstProvider.get() as Context,
            secondProvider.get() as CoroutineScope
        )

        7 -> OwnerContactInfoNetworkDataSourceImpl(
            firstProvider.get() as DispatchersProvider,
            secondProvider.get() as PetApi
        )

        8 -> AppPreferences2(
            firstProvider.get() as Context, secondProvider.get() as Gson
        )

        9 -> UserDataPreferencesImpl(
            firstProvider.get() as Context,
            secondProvider.get() as Gson
        )

        10 -> com.dorrarex.petka.data.rss.client.RssManagerImpl(
            firstProvider.get() as Context,
            secondProvider.get() as DispatchersProvider
        )

        // The second provider's value comes first, and the first provider is passed itself,
        // unresolved, so its get() runs only when the factory calls it.
        @Suppress("UNCHECKED_CAST")
        11 -> ScreenFactory2(
            secondProvider.get() as AgreementsInteractor,
            firstProvider as Provider<AuthComponentProvider>
        )

        // The second provider is passed unresolved, as in cases 11 and 18, so its value is
        // obtained later and may differ per call.
        @Suppress("UNCHECKED_CAST")
        12 -> FrwStepsScreenFactory(
            firstProvider.get() as PermissionsComponentScreenFactory, secondProvider as Provider<FrwStepsViewModel>
        )

        13 -> ComponentsLocationConfiguration(
            context = firstProvider.get() as Context,
            coroutineScope = secondProvider.get() as CoroutineScope
        )

        14 -> KtagInteractorImpl(
            firstProvider.get() as ComponentsKtagConfiguration,
            secondProvider.get() as KTagsDetectionInteractor
        )

        // The configuration is fetched once and reused both as an argument and as the source of
        // the context for the battery measurements' storage, so both receive the same instance.
        15 -> (firstProvider.get() as ComponentsKtagConfiguration).let { config ->
            com.dorrarex.platform.components.bletags.ktag.domain.KtagBatteryObserverImpl(
                config,
                secondProvider.get() as KtagInteractor,
                com.dorrarex.platform.components.bletags.ktag.data.battery.KtagsBatteryMeasurementsStorageImpl(config.context),
            )
        }

        16 -> LocaleManagerImpl(
            firstProvider.get() as ContextProvider,
            secondProvider.get() as CoroutineScope
        )

        17 -> LostModeTurningOnScreenFactory(firstProvider.get() as LostModeTurningOnViewModelFactory, secondProvider.get() as OwnerContactInfoCreateOrEditViewModelFactory)

        // As in case 12, the second provider is kept as a provider and is not resolved at this
        // point.
        18 -> MainScreenPermissionsAndServicesHostComponentScreenFactory(
            firstProvider.get() as StepsComponentScreenFactory,
            secondProvider as Provider<MainScreenPermissionsAndServicesHostViewModel>,
        )

        19 -> ViewPublicProfileScreenFactory(
            firstProvider.get() as NestedTripleCreator,
            secondProvider.get() as AnalyticsInteractor
        )

        20 -> KtagAnalyticsInteractorImpl(
            firstProvider.get() as AnalyticsApi,
            secondProvider.get() as AppPreferences
        )

        21 -> NotificationCenterAnalyticsInteractorImpl(
            firstProvider.get() as AnalyticsApi,
            secondProvider.get() as GeneralAnalyticsInteractor
        )

        22 -> OwnerProfileAnalyticsInteractorImpl(
            firstProvider.get() as AnalyticsApi,
            secondProvider.get() as GeneralAnalyticsInteractor
        )

        23 -> AnalyticsScheduler(firstProvider.get() as Context, secondProvider.get() as AppPreferences)

        24 -> KtagsInfoInteractorImpl(
            firstProvider.get() as KtagStorage, secondProvider.get() as KtagInteractor
        )

        25 -> ApplicationSetup(
            firstProvider.get() as Context,
            secondProvider.get() as BuildProperties
        )

        26 -> com.dorrarex.petka.domain.permission_requirements.FeatureRequirementsInteractorImpl(
            firstProvider.get() as PermissionsInteractor, secondProvider.get() as CoroutineScope
        )

        27 -> LogExporter(
            firstProvider.get() as PermissionsInteractor,
            secondProvider.get() as LoggerInteractor
        )

        28 -> PermissionsDoneViewModel(
            firstProvider.get() as FrwAnalyticsInteractor, secondProvider.get() as AppPreferences
        )

        // The owner contact info creation's factory is looked up when that screen is first opened.
        else -> com.dorrarex.petka.presentation.main_screen.MainNavigationRegistrar(
            firstProvider.get() as MainScreenPresenterFactory,
            ScreenFactory3 { context, params, intents -> (secondProvider.get() as ScreenFactory3).createScreen(context, params, intents) },
        )
    }
}
