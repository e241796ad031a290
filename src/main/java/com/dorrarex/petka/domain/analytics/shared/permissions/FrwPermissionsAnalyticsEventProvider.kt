/*
 * Names the analytics events for the permission steps of the frw flow. Notifications, bluetooth,
 * precise location and all-time location each get six events: already granted, step shown,
 * granted, info, warning shown and alert shown.
 */
package com.dorrarex.petka.domain.analytics.shared.permissions

import app.core.AnalyticsEvent

interface FrwPermissionsAnalyticsEventProvider {

    enum class Events : AnalyticsEvent {
        frw_notif_perm_is_already_granted,
        frw_notif_perm_step_shown,
        frw_notif_perm_is_granted,
        frw_notif_perm_info,
        frw_notif_perm_warning_shown,
        frw_notif_perm_alert_shown,
        frw_bluetooth_perm_is_already_granted,
        frw_bluetooth_perm_step_shown,
        frw_bluetooth_perm_is_granted,
        frw_bluetooth_perm_info,
        frw_bluetooth_perm_warning_shown,
        frw_bluetooth_perm_alert_shown,
        frw_precise_loc_perm_is_already_granted,
        frw_precise_loc_perm_step_shown,
        frw_precise_loc_perm_is_granted,
        frw_precise_loc_perm_info,
        frw_precise_loc_perm_warning_shown,
        frw_precise_loc_perm_alert_shown,
        frw_alltime_loc_perm_is_already_granted,
        frw_alltime_loc_perm_step_shown,
        frw_alltime_loc_perm_is_granted,
        frw_alltime_loc_perm_info,
        frw_alltime_loc_perm_warning_shown,
        frw_alltime_loc_perm_alert_shown,
        /**
         * Battery use has the first five of those but no alert shown event, and is followed by two
         * hms events instead.
         */
        frw_battery_use_perm_is_already_granted,
        frw_battery_use_perm_step_shown,
        frw_battery_use_perm_is_granted,
        frw_battery_use_perm_info,
        frw_battery_use_perm_warning_shown,
        frw_hms_battery_use_perm_support,
        frw_hms_battery_use_perm_forward
    }
}
