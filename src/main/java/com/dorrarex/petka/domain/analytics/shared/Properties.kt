/*
 * Names the shared user properties. getName returns each constant's declared name, and that name
 * is used as the property key.
 */
package com.dorrarex.petka.domain.analytics.shared

import app.core.AnalyticsProperty

/**
 * Общая аналитика
 */
internal enum class Properties : AnalyticsProperty {
    ktag_connected,
    permissions_state,
    pet_kind,
    last_detect_delta,
    is_owner,
    pet_count;

    override fun getName(): String = name
}
