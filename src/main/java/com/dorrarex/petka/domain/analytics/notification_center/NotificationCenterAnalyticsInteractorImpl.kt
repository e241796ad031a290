/*
 * Records analytics for the in-app notification centre and for system push notifications about
 * pets by sending constants from a private Events enum through AnalyticsApi. Callbacks about a
 * lost pet detected by the current user add an "iam" parameter built by ownerTypeBundle. To pass
 * that Bundle, they cast analyticsApi to AnalyticsApiImpl, so they need that concrete
 * implementation injected. All other callbacks send a bare event through the interface. The class
 * keeps no state of its own, so callbacks can be called in any order.
 */
package com.dorrarex.petka.domain.analytics.notification_center

import androidx.core.os.bundleOf
import app.core.AnalyticsApi
import app.core.AnalyticsApiImpl
import app.core.AnalyticsEvent
import app.core.GeneralAnalyticsInteractor
import app.core.NotificationAnalyticsTracker
import android.os.Bundle

class NotificationCenterAnalyticsInteractorImpl(
    private val analyticsApi: AnalyticsApi,
    val generalAnalyticsInteractor: GeneralAnalyticsInteractor
) : NotificationAnalyticsTracker {

    /**
     * Constants fall into three groups: taps inside the notification centre, notifications being
     * created or changing state, and push notifications being shown or tapped. Each constant is
     * passed unchanged to trackEvent.
     */
    private enum class Events : AnalyticsEvent {
        nc_notif_settings_forward,

        nc_my_pets_section_tap,
        nc_lost_pets_section_tap,

        low_battery_notif_created,
        my_lost_pet_detected_notif_created,
        my_pet_is_nearby_notif_created,
        my_pet_is_away_notif_created,
        lost_pet_detected_by_me_notif_created,


        lost_pet_notif_changed_to_found,
        lost_pet_detected_by_me_notif_tap,

        push_lost_pet_detected_by_me_shown,
        push_lost_pet_detected_by_me_tap,
        push_low_battery_shown,
        push_my_lost_pet_detected_shown,
        push_my_lost_pet_detected_tap,
        push_my_pet_is_nearby_shown,
        push_my_pet_is_nearby_tap,
        push_my_pet_is_away_shown,
        push_my_pet_is_away_tap
    }

    /**
     * Builds a one-entry Bundle under the key "iam": true gives "other_owner" and false gives
     * "volunteer". Each event that carries this parameter uses this one mapping.
     */
    private fun ownerTypeBundle(isOtherOwner: Boolean): Bundle = bundleOf(
    "iam" to if (isOtherOwner) "other_owner" else "volunteer")

    override fun notifSettingsForward() {
        analyticsApi.trackEvent(Events.nc_notif_settings_forward)
    }

    override fun lostPetDetectedByMeNotifCreated(isOtherOwner: Boolean) {
        (analyticsApi as AnalyticsApiImpl).trackEvent(Events.lost_pet_detected_by_me_notif_created, ownerTypeBundle(isOtherOwner))
    }

    /**
     * This callback takes no flag and always passes true, so every tap event it sends carries iam
     * = "other_owner".
     */
    override fun lostPetDetectedByMeNotifTap() {
        (analyticsApi as AnalyticsApiImpl).trackEvent(Events.lost_pet_detected_by_me_notif_tap, ownerTypeBundle(true))
    }

    override fun pushLostPetDetectedByMeShown(isOtherOwner: Boolean) {
        (analyticsApi as AnalyticsApiImpl).trackEvent(Events.push_lost_pet_detected_by_me_shown, ownerTypeBundle(isOtherOwner))
    }

    override fun pushLostPetDetectedByMeTap(isOtherOwner: Boolean) {
        (analyticsApi as AnalyticsApiImpl).trackEvent(Events.push_lost_pet_detected_by_me_tap, ownerTypeBundle(isOtherOwner))
    }

    /**
     * Sends the same "iam" parameter as the detection events, so the transition to found can be
     * split by the same two values.
     */
    override fun lostPetNotifChangedToFound(isOtherOwner: Boolean) {
        (analyticsApi as AnalyticsApiImpl).trackEvent(Events.lost_pet_notif_changed_to_found, ownerTypeBundle(isOtherOwner))
    }

    /**
     * This and the parameterless callbacks below send no Bundle, so they use the AnalyticsApi
     * interface directly and do not depend on the cast.
     */
    override fun lowBatteryNotifCreated() {
        analyticsApi.trackEvent(Events.low_battery_notif_created)
    }

    override fun pushLowBatteryShown() {
        analyticsApi.trackEvent(Events.push_low_battery_shown)
    }

    override fun myLostPetDetectedNotifCreated() {
        analyticsApi.trackEvent(Events.my_lost_pet_detected_notif_created)
    }

    override fun pushMyLostPetDetectedShown() {
        analyticsApi.trackEvent(Events.push_my_lost_pet_detected_shown)
    }

    override fun pushMyLostPetDetectedTap() {
        analyticsApi.trackEvent(Events.push_my_lost_pet_detected_tap)
    }

    override fun myPetIsAwayNotifCreated() {
        analyticsApi.trackEvent(Events.my_pet_is_away_notif_created)
    }

    override fun pushMyPetIsAwayShown() {
        analyticsApi.trackEvent(Events.push_my_pet_is_away_shown)
    }

    override fun pushMyPetIsAwayTap() {
        analyticsApi.trackEvent(Events.push_my_pet_is_away_tap)
    }

    override fun myPetIsNearbyNotifCreated() {
        analyticsApi.trackEvent(Events.my_pet_is_nearby_notif_created)
    }

    override fun pushMyPetIsNearbyShown() {
        analyticsApi.trackEvent(Events.push_my_pet_is_nearby_shown)
    }

    override fun pushMyPetIsNearbyTap() {
        analyticsApi.trackEvent(Events.push_my_pet_is_nearby_tap)
    }

    override fun lostPetsSectionTap() {
        analyticsApi.trackEvent(Events.nc_lost_pets_section_tap)
    }

    override fun myPetsSectionTap() {
        analyticsApi.trackEvent(Events.nc_my_pets_section_tap)
    }
}
