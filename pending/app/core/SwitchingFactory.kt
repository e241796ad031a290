package app.core

import android.content.Context
import com.google.gson.Gson
import javax.inject.Provider

/**
 * Component factory implementation representing switch analog
 */
class SwitchingFactory(
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val caseIndex: Int
) : ComponentProvider {
    /**
     * Each call builds a new object and calls get() on both providers, so nothing is shared
     * between calls. Any caseIndex outside 0..28, negative ones included, falls to the else branch
     * and yields a MainScreenFactory. The casts are unchecked: if the providers are swapped or
     * wired to the wrong case, get() throws ClassCastException, not the constructor of
     * SwitchingFactory.
     */
    override fun get(): Any = when (caseIndex) {
        0 -> AgreementsChecker(
            firstProvider.get() as AppPreferences,
            secondProvider.get() as AgreementsRepository
        )

        1 -> ServicesAvailabilityChecker(
            firstProvider.get() as ContextProvider,
            secondProvider.get() as ServicesAvailabilitySource
        )

        2 -> com.dorrarex.petka.data.ktags.KtagsRepositoryImpl(
            firstProvider.get() as KtagsDataSource,
            secondProvider.get() as DispatchersProvider
        )

        3 -> com.dorrarex.petka.data.lost_mode.LostModeRepositoryImpl(
            firstProvider.get() as LostModeDataSource,
            secondProvider.get() as DispatchersProvider
        )

        4 -> com.dorrarex.petka.data.lost_mode.LostModeStatusRepositoryImpl(
            firstProvider.get() as LostModeLocalStorage,
            secondProvider.get() as LostModeRemoteDataSource
        )

        5 -> com.dorrarex.petka.data.notification_center.NotificationCenterRepositoryImpl(
            firstProvider.get() as NotificationDataSource,
            secondProvider.get() as DispatchersProvider
        )

        6 -> com.dorrarex.petka.data.notifications.NotificationsRepositoryImpl(
            firstProvider.get() as Context,
            secondProvider.get() as ApplicationScope
        )

        7 -> OwnerContactInfoNetworkDataSourceImpl(
            firstProvider.get() as DispatchersProvider,
            secondProvider.get() as PetApi
        )

        8 -> SharedPreferencesStorage(
            firstProvider.get() as Context, secondProvider.get() as Gson
        )

        9 -> com.dorrarex.petka.data.prefs.ProfilePreferences(
            firstProvider.get() as Context,
            secondProvider.get() as Gson
        )

        10 -> com.dorrarex.petka.data.rss.client.RssClientImpl(
            firstProvider.get() as Context,
            secondProvider.get() as DispatchersProvider
        )

        // The order is reversed here: the second provider's value comes first, and the first
        // provider is passed itself, unresolved, so its get() runs only when the factory calls it.
        11 -> MykConnectionScreenFactory(
            secondProvider.get() as AgreementsInteractor, firstProvider
        )

        // The second provider is passed unresolved, as in cases 11 and 18, so its value is
        // obtained later and may differ per call.
        12 -> FrwStepsScreenFactory(
            firstProvider.get() as PermissionsComponentScreenFactory, secondProvider
        )

        13 -> ComponentsLocationConfiguration(
            firstProvider.get() as Context,
            secondProvider.get() as ApplicationScope
        )

        14 -> com.dorrarex.platform.components.bletags.ktag.domain.KtagDetectionService(
            firstProvider.get() as ComponentsKtagConfiguration,
            secondProvider.get() as KTagsDetectionInteractor
        )

        15 -> {
            // The configuration is fetched once and reused both as an argument and as the source
            // of the context for BatteryLevelStorage, so both receive the same instance.
            val configuration = firstProvider.get() as ComponentsKtagConfiguration
            val ktagInteractor = secondProvider.get() as KtagInteractor
            com.dorrarex.platform.components.bletags.ktag.domain.KtagBatteryMonitor(
                configuration,
                ktagInteractor,
                com.dorrarex.platform.components.bletags.ktag.data.battery.BatteryLevelStorage(
                    configuration.context
                )
            )
        }

        16 -> com.dorrarex.locale.LocaleManager(
            firstProvider.get() as ContextProvider,
            secondProvider.get() as ApplicationScope
        )

        17 -> LostModeTurningOnScreenFactory(
            firstProvider.get() as LostModeTurningOnViewModelFactory,
            secondProvider.get() as OwnerContactInfoCreateOrEditViewModelFactory
        )

        // As in case 12, the second provider is kept as a provider and is not resolved at this
        // point.
        18 -> StepsScreenFactory(
            firstProvider.get() as StepsComponentScreenFactory, secondProvider
        )

        19 -> ViewPublicProfileScreenFactory(
            firstProvider.get() as ViewPublicProfileComponentScreenFactory, secondProvider.get() as AnalyticsInteractor
        )

        20 -> com.dorrarex.petka.domain.analytics.ktag.KtagAnalyticsInteractor(
            firstProvider.get() as AnalyticsApi,
            secondProvider.get() as AppPreferences
        )

        21 -> com.dorrarex.petka.domain.analytics.notification_center.NotificationCenterAnalyticsInteractor(
            firstProvider.get() as AnalyticsApi,
            secondProvider.get() as GeneralAnalyticsInteractor
        )

        22 -> app.core.OwnerProfileAnalyticsInteractor(
            firstProvider.get() as AnalyticsApi,
            secondProvider.get() as GeneralAnalyticsInteractor
        )

        23 -> AnalyticsScheduler(
            firstProvider.get() as Context,
            secondProvider.get() as AppPreferences
        )

        24 -> com.dorrarex.petka.domain.ktags.KtagsSyncInteractor(
            firstProvider.get() as KtagStorage, secondProvider.get() as KtagInteractor
        )

        25 -> ApplicationSetup(
            firstProvider.get() as Context,
            secondProvider.get() as BuildProperties
        )

        26 -> com.dorrarex.petka.domain.permission_requirements.PermissionRequirementsInteractor(
            firstProvider.get() as PermissionsInteractor,
            secondProvider.get() as ApplicationScope
        )

        27 -> LogExporter(
            firstProvider.get() as PermissionsInteractor,
            secondProvider.get() as LogSource
        )

        28 -> PermissionsDoneComponent(
            firstProvider.get() as PermissionsScreenRouter, secondProvider.get() as AppPreferences
        )

        else -> com.dorrarex.petka.presentation.main_screen.MainScreenFactory(
            firstProvider.get() as MainScreenPresenterFactory,
            secondProvider.get() as OwnerContactInfoScreenFactory
        )
    }
}
