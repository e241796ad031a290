/*
 * Names the screen a contact-info edit came from, sent as an analytics parameter.
 */
package com.dorrarex.petka.domain.analytics.owner_profile

enum class OwnerContactInfoAnalyticsSource(val analyticsSourceName: String) {
    OWNER_PROFILE("owner_profile"),
    LOST_MODE("lost_mode")
}
