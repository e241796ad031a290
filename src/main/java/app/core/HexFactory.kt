/*
 * Builds one of seven objects from the same six injected providers. The case index, fixed at
 * construction, picks which constructor or factory method runs and what type each provider's value
 * is cast to. Every get() asks the providers again, so whether results are shared depends on those
 * providers. A provider yielding the wrong type throws ClassCastException.
 */
package app.core

import com.dorrarex.petka.presentation.petka_root.navigation.PetkaRootViewModel
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * The component's factory of the classes built from six providers (or factories). [caseIndex]
 * selects the class; a provider that the built object keeps is handed over unresolved.
 */
class HexFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val fourthProvider: Provider<*>,
    private val fifthProvider: Provider<*>,
    private val sixthProvider: Provider<*>,
    private val caseIndex: Int,
) : Factory<Any> {

    /**
     * The suppression covers the unchecked cast to Provider<AuthComponentProvider> in the last
     * branch, which a wrong provider would pass and fail only when first asked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (caseIndex) {
        // Index 0: the tags' geo proximity data source; the sixth provider must yield a
        // CoroutineScope.
        0 -> com.dorrarex.petka.data.location.TagsGeoProximityDataSourceImpl(
            firstProvider.get() as LocationProvider,
            secondProvider.get() as UserPermissionsRepository,
            thirdProvider.get() as KtagsProximityObserver,
            fourthProvider.get() as GeoUpdater,
            fifthProvider.get() as DispatchersProvider,
            sixthProvider.get() as kotlinx.coroutines.CoroutineScope,
        )
        // Index 1 goes through a factory method instead of a constructor; the casts follow that
        // method's parameter order.
        1 -> com.dorrarex.petka.di.main.KtagDetectionFactory.create(
            firstProvider.get() as android.content.Context,
            secondProvider.get() as CoroutineScope,
            thirdProvider.get() as AppPreferences,
            fourthProvider.get() as AppVersionInfo,
            fifthProvider.get() as KtagDetectionHashesStore,
            sixthProvider.get() as AnalyticsProvider,
        )
        // Index 2: the permissions interactor; each provider is cast to the parameter at the same
        // position.
        2 -> com.dorrarex.petka.domain.PermissionsInteractorImpl(
            firstProvider.get() as PermissionsRepository,
            secondProvider.get() as HuaweiBackgroundWorkRepository,
            thirdProvider.get() as NotificationsInteractor,
            fourthProvider.get() as AppPreferences,
            fifthProvider.get() as GeneralAnalyticsInteractor,
            sixthProvider.get() as CoroutineScope,
        )
        // Index 3: the sound-playing interactor, with the requirements factory, requirements and
        // attention interactors, and the tag sources.
        3 -> com.dorrarex.petka.domain.sound_playing.SoundPlayingInteractorImpl(
            firstProvider.get() as DispatchersProvider,
            secondProvider.get() as PermissionRequirementsFactoryContract,
            thirdProvider.get() as FeatureRequirementsInteractor,
            fourthProvider.get() as UserAttentionInteractor,
            fifthProvider.get() as TagRepository,
            sixthProvider.get() as KtagsInfoInteractor,
        )
        // Index 4: the lost-mode registrar, built from three turning-on and three turning-off
        // screen factories.
        4 -> com.dorrarex.petka.presentation.main_screen.sos_button.navigation.LostModeNavigationRegistrar(
            firstProvider.get() as LostModeTurningOnHostComponentScreenFactory,
            secondProvider.get() as LostModeTurningOnScreenFactory,
            thirdProvider.get() as LostModeTurningOnDoneComponentScreenFactory,
            fourthProvider.get() as LostModeTurningOffScreenFactory2,
            fifthProvider.get() as LostModeTurningOffScreenFactory,
            sixthProvider.get() as LostModeTurningOffDoneScreenFactory,
        )
        // Index 5: the owner profile presenter. Any other index, 7 or -1 alike, falls through to
        // the root view model below.
        5 -> OwnerProfilePresenter(
            firstProvider.get() as OwnerContactInfoInteractor,
            secondProvider.get() as AppPreferences2,
            thirdProvider.get() as OwnerProfileAnalyticsInteractor,
            fourthProvider.get() as ResourceProvider,
            fifthProvider.get() as com.dorrarex.petka.domain.analytics.shared.ktag_connecting.KtagConnectingAnalyticsTracker,
            sixthProvider.get() as MykAccountInfoInteractor,
        )
        // The account's provider is handed over unresolved: the view model asks it only when a
        // notification tap waits for the registration.
        else -> PetkaRootViewModel(
            firstProvider as Provider<AuthComponentProvider>,
            secondProvider.get() as NavigationEventQueue,
            thirdProvider.get() as AppPreferences,
            fourthProvider.get() as KtagsCallingAnalytics,
            fifthProvider.get() as AgreementsInteractor,
            sixthProvider.get() as AgreementsAnalyticsInteractor,
        )
    }
}
