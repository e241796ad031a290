package app.core

import com.dorrarex.petka.domain.crashlytics.CrashlyticsInteractorImpl
import dagger.internal.Factory
import kotlinx.coroutines.CoroutineScope
import javax.inject.Provider

/**
 * The component's factory of the classes built from nine providers. [caseIndex] selects the
 * class; a provider that the built object keeps is handed over unresolved.
 */
class AggregateFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val fourthProvider: Provider<*>,
    private val fifthProvider: Provider<*>,
    private val sixthProvider: Provider<*>,
    private val seventhProvider: Provider<*>,
    private val eighthProvider: Provider<*>,
    private val ninthProvider: Provider<*>,
    private val caseIndex: Int,
) : Factory<Any> {

    override fun get(): Any = when (caseIndex) {
        @Suppress("UNCHECKED_CAST")
        0 -> CrashlyticsInteractorImpl(
            firstProvider.get() as CrashlyticsTools,
            secondProvider.get() as CrashlyticsStorage,
            thirdProvider.get() as CoroutineScope,
            fourthProvider.get() as AppPreferences,
            fifthProvider.get() as KtagsInfoInteractor,
            sixthProvider.get() as PetsInfoInteractor,
            seventhProvider.get() as AppDataInteractor,
            eighthProvider as Provider<InitializationInteractorHelper>,
            ninthProvider as Provider<MykConnectionInteractor>,
        )
        // The tags' geo (over the phone's own detections), the selected pet, the tags' nearness and the
        // main screen's analytics are kept unresolved: the states and the stored places need none of them.
        @Suppress("UNCHECKED_CAST")
        1 -> com.dorrarex.petka.domain.location.LocationInfoInteractorImpl(
            firstProvider as Provider<KtagsGeoRepository>,
            secondProvider.get() as KtagStorage,
            thirdProvider as Provider<SelectedPetInteractor>,
            fourthProvider.get() as DispatchersProvider,
            fifthProvider as Provider<KtagsProximityObserver>,
            sixthProvider.get() as KtagsInfoInteractor,
            seventhProvider.get() as GeoUpdater,
            eighthProvider.get() as PermissionsInteractor,
            ninthProvider,
        )
        // The lost pet's public profile's view model (QuadFactory 9 takes this factory as its provider).
        else -> com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.PublicProfileForLostPetMainViewModel(
            firstProvider.get() as LostModeInteractor,
            secondProvider.get() as PermissionRequirementsFactoryContract,
            thirdProvider.get() as FeatureRequirementsInteractor,
            fourthProvider.get() as UserAttentionInteractor,
            fifthProvider.get() as NotificationCenterInteractorApi,
            sixthProvider.get() as PermissionsInteractor,
            seventhProvider.get() as ServicesTurningOnAnalyticsInteractor,
            eighthProvider.get() as LocationInfoInteractor,
            ninthProvider.get() as ReachabilityObserver,
        )
    }
}
