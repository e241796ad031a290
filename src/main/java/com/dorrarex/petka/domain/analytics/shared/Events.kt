/*
 * Lists the shared analytics event keys. getName returns each constant's declared name, so
 * renaming a constant changes the event name sent to AnalyticsApi.
 */
package com.dorrarex.petka.domain.analytics.shared

import app.core.AnalyticsEvent

internal enum class Events : AnalyticsEvent {
    no_internet_connection_error,
    something_wrong_error,

    system_set_bluetooth_is_on,
    system_set_bluetooth_is_off,

    system_set_location_is_on,
    system_set_location_is_off,

    petka_appdata_fetch_from_server_error,

    app_start_after_update,

    necessary_perms_are_missing_alert_shown;

    override fun getName(): String = name
}
