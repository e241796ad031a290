/*
 * Supplies the main-screen set of analytics events through PermissionAnalyticsStrategy: each
 * method returns one static field of MainScreenPermissionsAnalyticsEventProvider.Events, named
 * like the method with no frw_ prefix. No fields are kept and no call depends on another, so
 * callers may ask in any order. It mirrors FrwPermissionsAnalyticsProvider method for method, so
 * code written against the interface logs main-screen events when handed this INSTANCE and frw_
 * events when handed the other. Changing the interface means updating both classes together.
 */
package com.dorrarex.petka.domain.analytics.shared.permissions;

import app.core.PermissionAnalyticsStrategy;
import app.core.AnalyticsEvent;

public final class MainScreenPermissionsAnalyticsProvider implements PermissionAnalyticsStrategy {
    /**
     * Single stateless instance shared by all callers.
     */
    public static final MainScreenPermissionsAnalyticsProvider INSTANCE = new MainScreenPermissionsAnalyticsProvider();

    /**
     * Notification prompt events: step shown, alert shown, already granted, granted and warning
     * shown, mapped one-to-one to notif_perm_ fields.
     */
    @Override
    public final AnalyticsEvent notifPermStepShown() {
        // Each call reads the static field afresh; nothing is cached in this object.
        return MainScreenPermissionsAnalyticsEventProvider.Events.notif_perm_step_shown;
    }

    @Override
    public final AnalyticsEvent notifPermAlertShown() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.notif_perm_alert_shown;
    }

    /**
     * Kept apart from notif_perm_is_granted so each of the two grant outcomes is reported under
     * its own event.
     */
    @Override
    public final AnalyticsEvent notifPermIsAlreadyGranted() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.notif_perm_is_already_granted;
    }

    @Override
    public final AnalyticsEvent notifPermIsGranted() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.notif_perm_is_granted;
    }

    @Override
    public final AnalyticsEvent notifPermWarningShown() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.notif_perm_warning_shown;
    }

    /**
     * Bluetooth repeats the five-event pattern with bluetooth_perm_ fields.
     */
    @Override
    public final AnalyticsEvent bluetoothPermStepShown() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.bluetooth_perm_step_shown;
    }

    @Override
    public final AnalyticsEvent bluetoothPermAlertShown() {
        // Alert shown sits between step shown and the grant outcomes in every five-event group.
        return MainScreenPermissionsAnalyticsEventProvider.Events.bluetooth_perm_alert_shown;
    }

    @Override
    public final AnalyticsEvent bluetoothPermIsAlreadyGranted() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.bluetooth_perm_is_already_granted;
    }

    @Override
    public final AnalyticsEvent bluetoothPermIsGranted() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.bluetooth_perm_is_granted;
    }

    @Override
    public final AnalyticsEvent bluetoothPermWarningShown() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.bluetooth_perm_warning_shown;
    }

    /**
     * Precise location repeats it with precise_loc_perm_ fields.
     */
    @Override
    public final AnalyticsEvent preciseLocPermStepShown() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.precise_loc_perm_step_shown;
    }

    @Override
    public final AnalyticsEvent preciseLocPermAlertShown() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.precise_loc_perm_alert_shown;
    }

    @Override
    public final AnalyticsEvent preciseLocPermIsAlreadyGranted() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.precise_loc_perm_is_already_granted;
    }

    @Override
    public final AnalyticsEvent preciseLocPermIsGranted() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.precise_loc_perm_is_granted;
    }

    @Override
    public final AnalyticsEvent preciseLocPermWarningShown() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.precise_loc_perm_warning_shown;
    }

    /**
     * All-time location repeats it with alltime_loc_perm_ fields.
     */
    @Override
    public final AnalyticsEvent alltimeLocPermStepShown() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.alltime_loc_perm_step_shown;
    }

    @Override
    public final AnalyticsEvent alltimeLocPermAlertShown() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.alltime_loc_perm_alert_shown;
    }

    @Override
    public final AnalyticsEvent alltimeLocPermIsAlreadyGranted() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.alltime_loc_perm_is_already_granted;
    }

    @Override
    public final AnalyticsEvent alltimeLocPermIsGranted() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.alltime_loc_perm_is_granted;
    }

    @Override
    public final AnalyticsEvent alltimeLocPermWarningShown() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.alltime_loc_perm_warning_shown;
    }

    /**
     * Battery use has four events and no alert-shown event; warning shown is declared before the
     * two granted events.
     */
    @Override
    public final AnalyticsEvent batteryUsePermStepShown() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.battery_use_perm_step_shown;
    }

    @Override
    public final AnalyticsEvent batteryUsePermWarningShown() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.battery_use_perm_warning_shown;
    }

    @Override
    public final AnalyticsEvent batteryUsePermIsAlreadyGranted() {
        // Battery already-granted and granted events are distinct fields, as in the other groups.
        return MainScreenPermissionsAnalyticsEventProvider.Events.battery_use_perm_is_already_granted;
    }

    @Override
    public final AnalyticsEvent batteryUsePermIsGranted() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.battery_use_perm_is_granted;
    }

    /**
     * Pair of hms battery events, forward and support, with no equivalent in the other groups.
     */
    @Override
    public final AnalyticsEvent hmsBatteryUsePermForward() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.hms_battery_use_perm_forward;
    }

    @Override
    public final AnalyticsEvent hmsBatteryUsePermSupport() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.hms_battery_use_perm_support;
    }

    /**
     * Info events close the class, one per group in group order: notification, bluetooth, precise
     * location, all-time location, battery use.
     */
    @Override
    public final AnalyticsEvent notifPermInfo() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.notif_perm_info;
    }

    @Override
    public final AnalyticsEvent bluetoothPermInfo() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.bluetooth_perm_info;
    }

    @Override
    public final AnalyticsEvent preciseLocPermInfo() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.precise_loc_perm_info;
    }

    @Override
    public final AnalyticsEvent alltimeLocPermInfo() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.alltime_loc_perm_info;
    }

    @Override
    public final AnalyticsEvent batteryUsePermInfo() {
        return MainScreenPermissionsAnalyticsEventProvider.Events.battery_use_perm_info;
    }
}
