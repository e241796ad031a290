/*
 * Records main-screen and pet-profile analytics events through AnalyticsApi, and also watches the
 * pet list in the background. Each track method sends one private enum constant, sometimes with a
 * bundle holding a pet count, a hashed tag id or the pet's own analytics bundle. The background
 * part starts in the init block, which runs two collectors on the injected application scope as
 * soon as the object is built. Calls declared by GeneralAnalyticsInteractor and TaskScheduler go
 * unchanged to the injected objects through Kotlin class delegation.
 */
package com.dorrarex.petka.domain.analytics.main_screen

import androidx.core.os.bundleOf
import app.core.AnalyticsApi
import app.core.AnalyticsEvent
import app.core.CreatedPetData
import app.core.GeneralAnalyticsInteractor
import app.core.Ktag
import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor
import app.core.PetsInfoInteractor
import app.core.TaskScheduler
import app.core.analyticsBundle
import com.dorrarex.petka.utils.toSha1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * applicationScope is a plain constructor parameter, not a property, because only the init block
 * needs it; the collectors it launches last as long as that scope.
 */
class MainScreenAnalyticsInteractorImpl(
        private val analyticsApi: AnalyticsApi,
        private val petsInfoInteractor: PetsInfoInteractor,
        private val generalAnalyticsInteractor: GeneralAnalyticsInteractor,
        applicationScope: CoroutineScope,
        private val analyticsWorkerInteractor: TaskScheduler
) : MainScreenAnalyticsInteractor,
        GeneralAnalyticsInteractor by generalAnalyticsInteractor,
        TaskScheduler by analyticsWorkerInteractor {

    /**
     * Both collectors subscribe to getAllPets separately, so each one gets its own stream and they
     * run independently.
     */
    init {
        // Forward changes of the pet list and of the pet count to the general analytics
        applicationScope.launch {
            // distinctUntilChanged drops a list equal to the previous one. collectLatest cancels a
            // still-running updatePetKindProperty when a newer list arrives, so only the latest
            // list finishes.
            petsInfoInteractor.getAllPets()
                    .distinctUntilChanged()
                    .collectLatest(::updatePetKindProperty)
        }

        applicationScope.launch {
            // The size is taken before the duplicate check, so only real count changes reach
            // trackPetCount. For example, replacing one of two pets still gives 2 and is skipped,
            // while going from 2 to 3 pets is reported.
            petsInfoInteractor.getAllPets()
                    .map { it.size }
                    .distinctUntilChanged()
                    .collectLatest(::trackPetCount)
        }
    }

    /**
     * The enum is private, so only this class can emit these events; each track method below
     * passes exactly one constant.
     */
    private enum class Events : AnalyticsEvent {
        main_screen_view,
        main_owner_profile_tap,
        main_notifications_tap,
        main_geo_tap,
        main_add_pet_tap,
        main_pet_changed,
        main_more_tap,
        main_directions_forward,
        main_sos_button_tap,
        pet_profile_deleted,
        ktag_disconnected,
        pet_profile_update_profile_tap,
        pet_profile_delete_profile_tap,
        pet_profile_disconnect_ktag_tap,
        lost_mode_cannot_delete_profile_shown,
        lost_mode_cannot_disconnect_tag_shown,
        lost_mode_turn_on_start,
        lost_mode_turned_on,
        lost_mode_turned_off,
        my_lost_pet_is_nearby_alert_shown,
        pet_profile_connect_ktag_tap,
        ktag_connected_again,
        petka_pet_location_request_error,
        main_pet_profile_tap,
    }

    override fun trackKtagDisconnected() {
        analyticsApi.trackEvent(Events.ktag_disconnected)
    }

    /**
     * The bundle stores the SHA-1 of the tag id under "ktag_id_hash", so the raw id is not sent
     * with the event.
     */
    override fun trackPetLocationRequestError(ktag: Ktag) {
        analyticsApi.trackEvent(
                Events.petka_pet_location_request_error,
                bundleOf(
                        "ktag_id_hash" to toSha1(ktag.id)
                )
        )
    }

    override fun trackMainPetProfileTap() {
        analyticsApi.trackEvent(Events.main_pet_profile_tap)
    }

    override fun trackMyLostPetIsNearbyAlertShown() {
        analyticsApi.trackEvent(Events.my_lost_pet_is_nearby_alert_shown)
    }

    override fun trackPetProfileConnectKtagTap() {
        analyticsApi.trackEvent(Events.pet_profile_connect_ktag_tap)
    }

    /**
     * Both lost-mode events attach the pet's own analytics bundle, so turning the mode on and off
     * are described by the same fields.
     */
    override fun trackLostModeTurnedOff(petData: CreatedPetData) {
        analyticsApi.trackEvent(Events.lost_mode_turned_off, petData.analyticsBundle())
    }

    override fun trackLostModeTurnedOn(petData: CreatedPetData) {
        analyticsApi.trackEvent(Events.lost_mode_turned_on, petData.analyticsBundle())
    }

    override fun trackLostModeTurnOnStart() {
        analyticsApi.trackEvent(Events.lost_mode_turn_on_start)
    }

    override fun trackLostModeCannotDisconnectTagShown() {
        analyticsApi.trackEvent(Events.lost_mode_cannot_disconnect_tag_shown)
    }

    override fun trackLostModeCannotDeleteProfileShown() {
        analyticsApi.trackEvent(Events.lost_mode_cannot_delete_profile_shown)
    }

    override fun trackPetProfileDeleteProfileTap() {
        analyticsApi.trackEvent(Events.pet_profile_delete_profile_tap)
    }

    override fun trackPetProfileDisconnectKtagTap() {
        analyticsApi.trackEvent(Events.pet_profile_disconnect_ktag_tap)
    }

    override fun trackPetProfileUpdateProfileTap() {
        analyticsApi.trackEvent(Events.pet_profile_update_profile_tap)
    }

    /**
     * The caller supplies pets_count; it is not read from petsInfoInteractor.
     */
    override fun trackMainScreenView(petsCount: Int) {
        analyticsApi.trackEvent(Events.main_screen_view, bundleOf(
                "pets_count" to petsCount
        ))
    }

    override fun trackMainOwnerProfileTap() {
        analyticsApi.trackEvent(Events.main_owner_profile_tap)
    }

    override fun trackMainSosButtonTap() {
        analyticsApi.trackEvent(Events.main_sos_button_tap)
    }

    override fun trackMainNotificationsTap() {
        analyticsApi.trackEvent(Events.main_notifications_tap)
    }

    override fun trackMainGeoTap() {
        analyticsApi.trackEvent(Events.main_geo_tap)
    }

    /**
     * As with the screen view, the count passed in is recorded as it stands.
     */
    override fun trackMainAddPetTap(petsCount: Int) {
        analyticsApi.trackEvent(Events.main_add_pet_tap, bundleOf(
                "pets_count" to petsCount
        ))
    }

    override fun trackMainPetChanged() {
        analyticsApi.trackEvent(Events.main_pet_changed)
    }

    override fun trackMainMoreTap() {
        analyticsApi.trackEvent(Events.main_more_tap)
    }

    override fun trackMainDirectionsForward() {
        analyticsApi.trackEvent(Events.main_directions_forward)
    }

    /**
     * Only the event name is sent. The smaller pet count is reported separately by the init
     * collector, once the pet list emits its new size.
     */
    override fun trackPetProfileDeleted() {
        analyticsApi.trackEvent(Events.pet_profile_deleted)
    }
}
