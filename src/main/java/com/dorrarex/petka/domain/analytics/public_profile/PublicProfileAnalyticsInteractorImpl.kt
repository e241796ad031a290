/*
 * Sends public-profile analytics events through the injected AnalyticsApi, with one method per
 * event from Event. The methods keep no state, so they can be called in any order.
 */
package com.dorrarex.petka.domain.analytics.public_profile

import androidx.core.os.bundleOf
import app.core.AnalyticsApi
import app.core.AnalyticsInteractor

class PublicProfileAnalyticsInteractorImpl(
    private val analyticsApi: AnalyticsApi
) : AnalyticsInteractor {

    fun trackMapForward() {
        analyticsApi.trackEvent(Event.lost_pet_map_forward)
    }

    fun trackAlreadyFoundScreenShown() {
        analyticsApi.trackEvent(Event.lost_pet_already_found_screen_shown)
    }

    fun trackRewardInfoTap() {
        analyticsApi.trackEvent(Event.lost_pet_reward_info_tap)
    }

    /**
     * This is the only event here that carries a parameter: a bundle whose source key is always
     * set to public_profile.
     */
    fun trackContactTap() {
        analyticsApi.trackEvent(
            Event.lost_pet_contact_tap,
            bundleOf("source" to "public_profile")
        )
    }

    fun trackTattooInfoTap() {
        analyticsApi.trackEvent(Event.lost_pet_tattoo_info_tap)
    }

    fun trackMicrochipInfoTap() {
        analyticsApi.trackEvent(Event.lost_pet_microchip_info_tap)
    }
}
