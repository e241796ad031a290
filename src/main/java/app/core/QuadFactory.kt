/*
 * Serves as one Dagger factory for many unrelated classes that each take four dependencies. The
 * fixed caseIndex picks the class, and every get() call builds a new instance of it. Each case
 * either calls get() on a provider and casts the result to the constructor's parameter type, or
 * passes the provider on unchecked so the built object resolves it later. The graph must hand over
 * the providers in the slot order each case reads. A wrong type fails with ClassCastException at
 * get() for resolved slots, and only at first use for unresolved ones.
 */
package app.core

import com.dorrarex.petka.data.lost_mode.LostModeNetworkDataSourceImpl
import com.dorrarex.petka.data.pets_info.PetsInfoDbDataSourceImpl
import com.dorrarex.petka.domain.selected_pet.SelectedPetInteractorImpl
import com.dorrarex.petka.presentation.shared.agreements.navigation_registrar.AgreementsNavigationRegistrar
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The component's factory of the classes built from four providers (or factories): interactors,
 * data sources, view models, screen factories and navigation registrars. [caseIndex] selects the
 * class; a provider that the built object keeps is handed over unresolved.
 */
class QuadFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val fourthProvider: Provider<*>,
    private val caseIndex: Int,
) : Factory<Any> {

    /**
     * caseIndex never changes after construction, so an instance always yields the same class. Any
     * value other than 0 to 23, negatives included, gets the agreements navigation registrar.
     */
    override fun get(): Any = when (caseIndex) {
        // All four providers are resolved now, as in every case below except where a provider is
        // passed on unresolved.
        0 -> com.dorrarex.petka.data.location.TagsGeoBleDataSourceImpl(
            firstProvider.get() as KTagsDetectionInteractor,
            secondProvider.get() as LocationProvider,
            thirdProvider.get() as TagSource,
            fourthProvider.get() as UserPermissionsRepository,
        )
        // The CoroutineScope sits in the fourth slot here, while case 2 reads it from the first,
        // so each case's slot order must be matched on its own.
        1 -> com.dorrarex.petka.data.location.TagsGeoNetworkDataSourceImpl(
            firstProvider.get() as DispatchersProvider,
            secondProvider.get() as GeoApi,
            thirdProvider.get() as TagSource,
            fourthProvider.get() as kotlinx.coroutines.CoroutineScope,
        )
        2 -> com.dorrarex.petka.data.location.UserGeoDataSourceImpl(
            firstProvider.get() as kotlinx.coroutines.CoroutineScope,
            secondProvider.get() as UserDataPreferences,
            thirdProvider.get() as UserPermissionsRepository,
            fourthProvider.get() as LocationProvider,
        )
        // The fourth provider's ServerConfig is wrapped in a fresh NetworkConfig on each get().
        3 -> LostModeNetworkDataSourceImpl(
            firstProvider.get() as LostTagApi,
            secondProvider.get() as VolunteerLocationsApi,
            thirdProvider.get() as DispatchersProvider,
            NetworkConfig(fourthProvider.get() as ServerConfig),
        )
        // ServerConfig comes third and dispatchers fourth, the reverse of case 3's order.
        4 -> PetsInfoDbDataSourceImpl(
            firstProvider.get() as BreedsDao,
            secondProvider.get() as PetsDao,
            NetworkConfig(thirdProvider.get() as ServerConfig),
            fourthProvider.get() as DispatchersProvider,
        )
        // The first provider is kept as is, so a LocalSearchFactory is built only when the screen
        // factory asks for one.
        @Suppress("UNCHECKED_CAST")
        5 -> HncComponentScreenFactory(
            firstProvider as Provider<LocalSearchFactory>,
            secondProvider.get() as PermissionsInteractor,
            thirdProvider.get() as PermissionRequirementsFactoryContract,
            fourthProvider.get() as UserAttentionInteractor,
        )
        // OkHttp runs application interceptors in the order they are added, so the fourth
        // provider's interceptor sees each request before the third's and sees the response after
        // it. A new client is built on each get().
        6 -> {
            // The pets, geo and lost-with-tag APIs' client: the app's version and the device token
            // on every request.
            OkHttpClient.Builder()
                .addInterceptor(fourthProvider.get() as Interceptor)
                .addInterceptor(thirdProvider.get() as Interceptor)
                .build()
        }
        // The constructor takes the third slot's value first and the second's next, so slots and
        // parameters do not line up. Both view model providers stay unresolved.
        @Suppress("UNCHECKED_CAST")
        7 -> MainScreenPresenterFactory(
            thirdProvider.get() as ModeCreator,
            secondProvider.get() as FactoryChainCreator,
            firstProvider as Provider<com.dorrarex.petka.presentation.main_screen.MainScreenViewModel>,
            fourthProvider as Provider<com.dorrarex.petka.presentation.main_screen.map.MapViewModel>,
        )
        // The local search's analytics are looked up when first used.
        @Suppress("UNCHECKED_CAST")
        8 -> MainHostComponentScreenFactory(
            firstProvider as Provider<com.dorrarex.petka.presentation.main_screen.host.MainHostViewModel>,
            secondProvider.get() as UserAttentionInteractor,
            thirdProvider as Provider<LocalSearchAnalyticsInteractor>,
            fourthProvider.get() as AgreementsInteractor,
        )
        // The view model provider is passed unresolved, so it is resolved only when a screen is
        // built. The three component creators are resolved once here.
        @Suppress("UNCHECKED_CAST")
        9 -> PublicProfileForLostPetMainScreenFactory(
            firstProvider as Provider<com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.PublicProfileForLostPetMainViewModel>,
            secondProvider.get() as LinkedChainCreator,
            thirdProvider.get() as ModeCreator,
            fourthProvider.get() as GroupCreator,
        )
        // The third slot holds a NotificationsInteractor, the type case 15 builds.
        10 -> com.dorrarex.petka.domain.agreements.AgreementsInteractorImpl(
            firstProvider.get() as CoroutineScope,
            secondProvider.get() as AgreementsPolicy,
            thirdProvider.get() as NotificationsInteractor,
            fourthProvider.get() as AppPreferences,
        )
        // Cases 11 to 13 all take a CoroutineScope first and a KtagsInfoInteractor, each at its
        // own slot.
        11 -> com.dorrarex.petka.domain.kisa.KtagDetectionSharingInteractorImpl(
            firstProvider.get() as CoroutineScope,
            secondProvider.get() as KtagsInfoInteractor,
            thirdProvider.get() as ScanningInteractor,
            fourthProvider.get() as RssManager,
        )
        // KtagsInfoInteractor is third here and PermissionsInteractor fourth.
        12 -> com.dorrarex.petka.domain.ktags.KtagConnectionsManagerImpl(
            firstProvider.get() as CoroutineScope,
            secondProvider.get() as KtagInteractor,
            thirdProvider.get() as KtagsInfoInteractor,
            fourthProvider.get() as PermissionsInteractor,
        )
        // KtagsInfoInteractor moves to the fourth slot, after ScanningInteractor.
        13 -> com.dorrarex.petka.domain.ktags.KtagsProximityObserverImpl(
            firstProvider.get() as CoroutineScope,
            secondProvider.get() as KtagInteractor,
            thirdProvider.get() as ScanningInteractor,
            fourthProvider.get() as KtagsInfoInteractor,
        )
        // The proximity observer and geo updater providers stay unresolved, so neither is fetched
        // while the lost-mode interactor is built. A wrong type in those slots surfaces only when
        // the interactor calls get().
        @Suppress("UNCHECKED_CAST")
        14 -> com.dorrarex.petka.domain.lost_mode.LostModeInteractorImpl(
            firstProvider.get() as LostModeRepository,
            secondProvider.get() as PermissionsInteractor,
            thirdProvider as Provider<KtagsProximityObserver>,
            fourthProvider as Provider<GeoUpdater>,
        )
        // Needs an Android Context from the first slot.
        15 -> com.dorrarex.petka.domain.notifications.NotificationsInteractorImpl(
            firstProvider.get() as android.content.Context,
            secondProvider.get() as NotificationsRepository,
            thirdProvider.get() as KtagsCallingAnalytics,
            fourthProvider.get() as AgreementsAnalyticsInteractor,
        )
        // Unlike case 14, this case takes the proximity observer resolved, so it is fetched as
        // soon as this interactor is built.
        16 -> SelectedPetInteractorImpl(
            firstProvider.get() as CoroutineScope,
            secondProvider.get() as PetsInfoInteractor,
            thirdProvider.get() as KtagsInfoInteractor,
            fourthProvider.get() as KtagsProximityObserver,
        )
        // Each slot's cast names the exact screen factory it must hold.
        17 -> AboutScreensRegistrar(
            firstProvider.get() as AboutScreenFactory,
            secondProvider.get() as LegalScreenFactory,
            thirdProvider.get() as ThirdPartyCodeScreenFactory,
            fourthProvider.get() as DevScreenFactory,
        )
        // All four dependencies of the sign-in view model are resolved, and none is deferred.
        18 -> com.dorrarex.petka.presentation.frw.auth.MyKViewModel(
            firstProvider.get() as RssManager,
            secondProvider.get() as AppPreferences,
            thirdProvider.get() as ContextProvider,
            fourthProvider.get() as DispatchersProvider,
        )
        // Only the auth component provider stays unresolved.
        @Suppress("UNCHECKED_CAST")
        19 -> AgreementsViewModel2(
            firstProvider.get() as FrwAnalyticsInteractor,
            secondProvider.get() as AgreementsInteractor,
            thirdProvider.get() as ResourceProvider,
            fourthProvider as Provider<AuthComponentProvider>,
        )
        // All four dependencies of the notification center's view model are resolved at once.
        20 -> com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterViewModel(
            firstProvider.get() as NotificationCenterInteractorApi,
            secondProvider.get() as NotificationAnalyticsTracker,
            thirdProvider.get() as PetsInfoInteractor,
            fourthProvider.get() as ContextProvider,
        )
        // All four slots are cast to the same ScreenFactory3, so swapped wiring passes every cast
        // and only shows up as the wrong screen.
        21 -> com.dorrarex.petka.presentation.main_screen.profile.ProfileNavigationRegistrar(
            firstProvider.get() as ScreenFactory3,
            secondProvider.get() as ScreenFactory3,
            thirdProvider.get() as ScreenFactory3,
            // The pet form's edit screen.
            fourthProvider.get() as ScreenFactory3,
        )
        // Only the first slot is a plain ScreenFactory3. The contact info slots' casts check their
        // exact classes.
        22 -> com.dorrarex.petka.presentation.owner_profile.navigation.OwnerProfileNavigationRegistrar(
            firstProvider.get() as ScreenFactory3,
            secondProvider.get() as ContactInfoScreenFactory,
            thirdProvider.get() as ViewContactInfoScreenFactory,
            fourthProvider.get() as EditContactInfoScreenFactory,
        )
        // The first slot must give a PublicProfileForLostPetMainScreenFactory, the class case 9
        // builds.
        23 -> com.dorrarex.petka.presentation.public_profile_for_lost_pet.navigation.PublicProfileForLostPetNavigationRegistrar(
            firstProvider.get() as PublicProfileForLostPetMainScreenFactory,
            secondProvider.get() as ViewPublicProfileScreenFactory,
            thirdProvider.get() as ViewPublicProfileLoaderScreenFactory,
            fourthProvider.get() as PetAlreadyFoundScreenFactory,
        )
        else -> AgreementsNavigationRegistrar(
            firstProvider.get() as EulaAgreementComponentScreenFactory,
            secondProvider.get() as ProvisionUpdatedComponentScreenFactory,
            thirdProvider.get() as AgreementsUpdatedHostScreenFactory,
            fourthProvider.get() as AgreementsUpdatedScreenFactory,
        )
    }
}
