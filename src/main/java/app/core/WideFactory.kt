package app.core

import dagger.internal.Factory
import javax.inject.Provider

/** The component's factory of the main screen's view model (fifteen providers). */
class WideFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val fourthProvider: Provider<*>,
    private val fifthProvider: Provider<*>,
    private val sixthProvider: Provider<*>,
    private val seventhProvider: Provider<*>,
    private val eighthProvider: Provider<*>,
    private val ninthProvider: Provider<*>,
    private val tenthProvider: Provider<*>,
    private val eleventhProvider: Provider<*>,
    private val twelfthProvider: Provider<*>,
    private val thirteenthProvider: Provider<*>,
    private val fourteenthProvider: Provider<*>,
    private val fifteenthProvider: Provider<*>,
) : Factory<Any> {

    /** The sound, the tags' places and the local search's analytics are looked up when first used. */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = com.dorrarex.petka.presentation.main_screen.MainScreenViewModel(
        firstProvider.get() as ReachabilityObserver,
        secondProvider.get() as SelectedPetInteractor,
        thirdProvider.get() as PetsInfoInteractor,
        fourthProvider.get() as com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor,
        fifthProvider.get() as ServicesTurningOnAnalyticsInteractor,
        sixthProvider as Provider<SoundPlayingInteractor>,
        seventhProvider.get() as PermissionsInteractor,
        eighthProvider.get() as PermissionRequirementsFactoryContract,
        ninthProvider.get() as FeatureRequirementsInteractor,
        tenthProvider.get() as UserAttentionInteractor,
        eleventhProvider as Provider<LocationInfoInteractor>,
        twelfthProvider.get() as NotificationCenterInteractorApi,
        thirteenthProvider as Provider<LocalSearchAnalyticsInteractor>,
        fourteenthProvider.get() as NotificationAnalyticsTracker,
        fifteenthProvider.get() as AppPreferences2,
    )
}
