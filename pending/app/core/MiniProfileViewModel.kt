package app.core

import android.content.Context
import com.dorrarex.petka.presentation.main_screen.profile.BaseViewProfileViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class MiniProfileViewModel(
    private val pet: CreatedPetData,
    private val soundPlayingInteractor: SoundPlayingInteractor,
    private val locationInfoInteractor: LocationInfoInteractor,
    private val mainScreenAnalyticsInteractor: MainScreenAnalyticsInteractor,
    private val applicationContext: Context,
    private val browserUtils: BrowserUtils,
    private val ktagAnalyticsInteractor: KtagAnalyticsInteractor,
    private val ktagsInfoInteractor: KtagsInfoInteractor,
    petsInfoInteractor: PetsInfoInteractor,
    featureRequirementsScenarioFactory: FeatureRequirementsScenariosFactory,
    featureRequirementsInteractor: FeatureRequirementsInteractor,
    userAttentionInteractor: UserAttentionInteractor,
    localSearchAnalyticsInteractor: LocalSearchAnalyticsInteractor
) : BaseViewProfileViewModel(
    pet,
    petsInfoInteractor,
    ktagsInfoInteractor,
    soundPlayingInteractor,
    featureRequirementsScenarioFactory,
    featureRequirementsInteractor,
    userAttentionInteractor,
    localSearchAnalyticsInteractor
) {
    /**
     * Holds null until the first state is computed. Eagerly starts collecting in scope at
     * construction, not on the first subscriber.
     */
    val routeState = pw1.L(
        pw1.E(petsInfoInteractor.getPetById(pet.id))
            .map { (it as? CreatedPetData)?.location }
    )
        .flatMapLatest { location ->
            soundPlayingInteractor.isSoundPlaying.map { playing ->
                when {
                    // A missing location outranks playing sound. flatMapLatest drops the previous
                    // sound subscription whenever the location changes.
                    location == null -> NavigationState.UnavailableForNoLocation
                    playing -> NavigationState.UnavailableForSoundPlay
                    else -> NavigationState.Available
                }
            }
        }
        .stateIn(scope, SharingStarted.Eagerly, null)

    sealed class NavigationState {
        object Available : NavigationState()
        object UnavailableForNoLocation : NavigationState()
        object UnavailableForSoundPlay : NavigationState()
    }

    companion object {

        private const val NAVIGATION_ROUTE_YANDEX_MAPS_URI_TEMPLATE =
            "yandexmaps://build_route_on_map?lat_to=%s&lon_to=%s"
        private const val NAVIGATION_ROUTE_YANDEX_NAVI_URI_TEMPLATE =
            "yandexnavi://build_route_on_map?lat_to=%s&lon_to=%s"
        private const val NAVIGATION_ROUTE_GOOGLE_MAPS_URI_TEMPLATE = "google.navigation:q=%s,%s"
        /**
         * Generic geo URI with a 0,0 anchor and the point passed as the query.
         */
        private const val NAVIGATION_ROUTE_MAPS_URI_TEMPLATE = "geo:0,0?q=%s,%s"

        /**
         * Each template takes latitude, then longitude, in its two %s slots. The list keeps the
         * order given here.
         */
        val navigationUriTemplates: List<String> = listOf(
            NAVIGATION_ROUTE_YANDEX_MAPS_URI_TEMPLATE,
            NAVIGATION_ROUTE_YANDEX_NAVI_URI_TEMPLATE,
            NAVIGATION_ROUTE_GOOGLE_MAPS_URI_TEMPLATE,
            NAVIGATION_ROUTE_MAPS_URI_TEMPLATE
        )
    }
}
