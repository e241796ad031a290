/*
 * Defines the public-profile analytics event keys; getName returns each constant's declared name,
 * so the constant's spelling is the name that gets sent.
 */
package com.dorrarex.petka.domain.analytics.public_profile

import app.core.AnalyticsEvent

internal enum class Event : AnalyticsEvent {
    lost_pet_tattoo_info_tap,
    lost_pet_reward_info_tap,
    lost_pet_microchip_info_tap,
    lost_pet_contact_tap,
    lost_pet_map_forward,
    lost_pet_already_found_screen_shown;

    override fun getName(): String = name
}
