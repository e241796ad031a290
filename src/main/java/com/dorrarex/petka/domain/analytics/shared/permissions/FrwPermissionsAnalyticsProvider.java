/*
 * Implements PermissionAnalyticsStrategy by answering, for each step and outcome of the permission
 * prompts, with a fixed event from FrwPermissionsAnalyticsEventProvider.Events, all named with the
 * frw_ prefix. The class holds no state: each method reads one static field, so calls need no
 * particular order. Code typed against the interface can use this INSTANCE or
 * MainScreenPermissionsAnalyticsProvider.INSTANCE and get the matching event from either set. An
 * abstract method added to the interface has to be implemented here and in that sibling class.
 */
package com.dorrarex.petka.domain.analytics.shared.permissions;

import app.core.PermissionAnalyticsStrategy;
import app.core.AnalyticsEvent;

public final class FrwPermissionsAnalyticsProvider implements PermissionAnalyticsStrategy {
    /**
     * Shared instance; with no fields, one object serves every caller.
     */
    public static final FrwPermissionsAnalyticsProvider INSTANCE = new FrwPermissionsAnalyticsProvider();

    /**
     * Notification permission: five events, covering step shown, alert shown, already granted,
     * granted and warning shown, each returning the frw_notif_perm_ field of matching name.
     */
    @Override
    public final AnalyticsEvent notifPermStepShown() {
        // Reads the event on each call rather than caching it in this object.
        return FrwPermissionsAnalyticsEventProvider.Events.frw_notif_perm_step_shown;
    }

    @Override
    public final AnalyticsEvent notifPermAlertShown() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_notif_perm_alert_shown;
    }

    @Override
    public final AnalyticsEvent notifPermIsAlreadyGranted() {
        // Kept apart from frw_notif_perm_is_granted, so the two grant outcomes show as distinct
        // events.
        return FrwPermissionsAnalyticsEventProvider.Events.frw_notif_perm_is_already_granted;
    }

    @Override
    public final AnalyticsEvent notifPermIsGranted() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_notif_perm_is_granted;
    }

    @Override
    public final AnalyticsEvent notifPermWarningShown() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_notif_perm_warning_shown;
    }

    /**
     * Bluetooth permission uses the same five-event pattern with frw_bluetooth_perm_ fields.
     */
    @Override
    public final AnalyticsEvent bluetoothPermStepShown() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_bluetooth_perm_step_shown;
    }

    @Override
    public final AnalyticsEvent bluetoothPermAlertShown() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_bluetooth_perm_alert_shown;
    }

    @Override
    public final AnalyticsEvent bluetoothPermIsAlreadyGranted() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_bluetooth_perm_is_already_granted;
    }

    @Override
    public final AnalyticsEvent bluetoothPermIsGranted() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_bluetooth_perm_is_granted;
    }

    @Override
    public final AnalyticsEvent bluetoothPermWarningShown() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_bluetooth_perm_warning_shown;
    }

    /**
     * Precise location follows the same five-event pattern.
     */
    @Override
    public final AnalyticsEvent preciseLocPermStepShown() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_precise_loc_perm_step_shown;
    }

    @Override
    public final AnalyticsEvent preciseLocPermAlertShown() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_precise_loc_perm_alert_shown;
    }

    @Override
    public final AnalyticsEvent preciseLocPermIsAlreadyGranted() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_precise_loc_perm_is_already_granted;
    }

    @Override
    public final AnalyticsEvent preciseLocPermIsGranted() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_precise_loc_perm_is_granted;
    }

    @Override
    public final AnalyticsEvent preciseLocPermWarningShown() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_precise_loc_perm_warning_shown;
    }

    /**
     * All-time location follows the same pattern with frw_alltime_loc_perm_ fields.
     */
    @Override
    public final AnalyticsEvent alltimeLocPermStepShown() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_alltime_loc_perm_step_shown;
    }

    @Override
    public final AnalyticsEvent alltimeLocPermAlertShown() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_alltime_loc_perm_alert_shown;
    }

    @Override
    public final AnalyticsEvent alltimeLocPermIsAlreadyGranted() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_alltime_loc_perm_is_already_granted;
    }

    @Override
    public final AnalyticsEvent alltimeLocPermIsGranted() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_alltime_loc_perm_is_granted;
    }

    @Override
    public final AnalyticsEvent alltimeLocPermWarningShown() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_alltime_loc_perm_warning_shown;
    }

    /**
     * Battery use has four events: no alert-shown method is defined here for it, unlike the four
     * groups above.
     */
    @Override
    public final AnalyticsEvent batteryUsePermStepShown() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_battery_use_perm_step_shown;
    }

    /**
     * Declared before the already-granted and granted events, an order differing from the other
     * groups; method order has no effect on behavior.
     */
    @Override
    public final AnalyticsEvent batteryUsePermWarningShown() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_battery_use_perm_warning_shown;
    }

    @Override
    public final AnalyticsEvent batteryUsePermIsAlreadyGranted() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_battery_use_perm_is_already_granted;
    }

    @Override
    public final AnalyticsEvent batteryUsePermIsGranted() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_battery_use_perm_is_granted;
    }

    /**
     * Two hms battery events, forward and support, that have no counterpart in the other groups.
     */
    @Override
    public final AnalyticsEvent hmsBatteryUsePermForward() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_hms_battery_use_perm_forward;
    }

    @Override
    public final AnalyticsEvent hmsBatteryUsePermSupport() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_hms_battery_use_perm_support;
    }

    /**
     * Info events, one per permission group, in the same order as the groups above: notification,
     * bluetooth, precise location, all-time location, battery use.
     */
    @Override
    public final AnalyticsEvent notifPermInfo() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_notif_perm_info;
    }

    @Override
    public final AnalyticsEvent bluetoothPermInfo() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_bluetooth_perm_info;
    }

    @Override
    public final AnalyticsEvent preciseLocPermInfo() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_precise_loc_perm_info;
    }

    @Override
    public final AnalyticsEvent alltimeLocPermInfo() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_alltime_loc_perm_info;
    }

    @Override
    public final AnalyticsEvent batteryUsePermInfo() {
        return FrwPermissionsAnalyticsEventProvider.Events.frw_battery_use_perm_info;
    }
}
