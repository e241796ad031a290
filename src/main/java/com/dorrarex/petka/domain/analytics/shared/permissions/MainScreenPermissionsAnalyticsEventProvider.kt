/*
 * Names permission step analytics events that mirror the frw provider's set one for one, without
 * its frw_ prefix. Notifications, bluetooth, precise location and all-time location each have six
 * events, ending in alert shown.
 */
package com.dorrarex.petka.domain.analytics.shared.permissions

import app.core.AnalyticsEvent

interface MainScreenPermissionsAnalyticsEventProvider {

    enum class Events : AnalyticsEvent {
        notif_perm_is_already_granted,
        notif_perm_step_shown,
        notif_perm_is_granted,
        notif_perm_info,
        notif_perm_warning_shown,
        notif_perm_alert_shown,
        bluetooth_perm_is_already_granted,
        bluetooth_perm_step_shown,
        bluetooth_perm_is_granted,
        bluetooth_perm_info,
        bluetooth_perm_warning_shown,
        bluetooth_perm_alert_shown,
        precise_loc_perm_is_already_granted,
        precise_loc_perm_step_shown,
        precise_loc_perm_is_granted,
        precise_loc_perm_info,
        precise_loc_perm_warning_shown,
        precise_loc_perm_alert_shown,
        alltime_loc_perm_is_already_granted,
        alltime_loc_perm_step_shown,
        alltime_loc_perm_is_granted,
        alltime_loc_perm_info,
        alltime_loc_perm_warning_shown,
        alltime_loc_perm_alert_shown,
        /**
         * Battery use stops at warning shown, and the two hms events close the list, as in the frw
         * set.
         */
        battery_use_perm_is_already_granted,
        battery_use_perm_step_shown,
        battery_use_perm_is_granted,
        battery_use_perm_info,
        battery_use_perm_warning_shown,
        hms_battery_use_perm_support,
        hms_battery_use_perm_forward
    }
}
