/*
 * Derives a pet's tag location description and route availability as state for the mini profile.
 * The description flows from the pet state through the tag list into three location streams. The
 * route state is then derived from that description together with sound playback. Both are held as
 * StateFlows started eagerly in the view model scope, and the location interactor and the purchase
 * analytics tracker sit behind providers that are resolved only on use.
 */
package app.core

import android.content.Context
import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor
import com.dorrarex.petka.domain.analytics.shared.ktag_connecting.KtagConnectingAnalyticsTracker
import com.dorrarex.petka.presentation.main_screen.profile.BaseViewProfileViewModel
import javax.inject.Provider
import com.dorrarex.petka.presentation.main_screen.profile.mini_profile.TagGeoInfoCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class MiniProfileViewModel(
    val pet: CreatedPetData,
    soundPlayingInteractor: SoundPlayingInteractor,
    // Where the tags are (LocationInfoInteractorImpl): asked only when the tag's place is shown.
    private val locationInfoInteractor: Provider<LocationInfoInteractor>,
    val mainScreenAnalyticsInteractor: MainScreenAnalyticsInteractor,
    val applicationContext: Context,
    val browserUtils: ResourceProvider,
    // The tag purchase's analytics (KtagConnectingAnalyticsTracker): asked only when "Buy a tag" is tapped.
    private val ktagAnalytics: Provider<KtagConnectingAnalyticsTracker>,
    ktagsInfoInteractor: KtagsInfoInteractor,
    petsInfoInteractor: PetsInfoInteractor,
    featureRequirementsScenarioFactory: PermissionRequirementsFactoryContract,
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
     * Each read calls the provider's get() again; whether that returns the same tracker depends on
     * how the provider is bound.
     */
    val ktagAnalyticsInteractor: KtagConnectingAnalyticsTracker get() = ktagAnalytics.get()

    /**
     * Where the pet's tag was last seen and how current that is, as the main screen's place line
     * shows it; null while the pet has no tag. The tag follows the pet's state (linked or unlinked).
     */
    val tagGeoDescription: StateFlow<KtagGeoDescription?> = petState
        .map { it.petData.kTagId }
        .distinctUntilChanged()
        .flatMapLatest { ktagId -> ktagsInfoInteractor.observeKtags().map { ktags -> ktags.find { it.id == ktagId } } }
        .distinctUntilChanged()
        .flatMapLatest { ktag ->
            if (ktag == null) {
                // A missing tag, or a tag id absent from the tag list, becomes a null description.
                flowOf(null)
            } else {
                // flatMapLatest cancels the previous combine when the tag changes, and the
                // interactor is fetched again for each new tag.
                val location = locationInfoInteractor.get()
                // combine emits only once all three streams have emitted, and places[ktag] may be
                // null, so a description can exist without a place.
                combine(location.observeKtagGeoDescription(ktag), location.ktagStatesFlow, location.observeKtagProximity(ktag)) { status, places, near ->
                    KtagGeoDescription(status, near, places[ktag])
                }
            }
        }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /** The last place of the tag [ktagId] as the location interactor keeps it (null while it has none). */
    fun getTagGeoInfoByKtagId(ktagId: Long?): Flow<KtagGeo?> = flow {
        // The flow is cold, so each collector fetches the interactor anew. It passes its own
        // emitter and the id to TagGeoInfoCollector, which receives every ktagStatesFlow value.
        locationInfoInteractor.get().ktagStatesFlow.collect(TagGeoInfoCollector(this, ktagId))
    }

    /**
     * Holds null until isSoundPlaying first emits. A null description gives
     * UnavailableForNoLocation even while sound plays, and tagGeoDescription also holds null
     * before its first result. A description with no place still gives Available.
     */
    val routeState = tagGeoDescription
        .flatMapLatest { location ->
            soundPlayingInteractor.isSoundPlaying.map { playing ->
                when {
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
        private const val NAVIGATION_ROUTE_MAPS_URI_TEMPLATE = "geo:0,0?q=%s,%s"

        /**
         * Each template has two %s slots; in the first two, the lat_to and lon_to names put
         * latitude first.
         */
        val navigationUriTemplates: List<String> = listOf(
            NAVIGATION_ROUTE_YANDEX_MAPS_URI_TEMPLATE,
            NAVIGATION_ROUTE_YANDEX_NAVI_URI_TEMPLATE,
            NAVIGATION_ROUTE_GOOGLE_MAPS_URI_TEMPLATE,
            NAVIGATION_ROUTE_MAPS_URI_TEMPLATE
        )
    }
}
