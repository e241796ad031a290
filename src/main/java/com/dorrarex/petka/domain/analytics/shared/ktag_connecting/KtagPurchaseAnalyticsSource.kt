/*
 * Maps each tag purchase entry point to the string sent as the buy forward event's source.
 */
package com.dorrarex.petka.domain.analytics.shared.ktag_connecting

enum class KtagPurchaseAnalyticsSource(val analyticsSource: String) {
    KTAG_CONNECTION(analyticsSource = "ktag_connection"),
    MINI_PROFILE(analyticsSource = "pet_profile"),
    OWNER_PROFILE(analyticsSource = "owner_profile")
}
