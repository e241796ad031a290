/*
 * Each method returns an AnalyticsEvent. Notifications, bluetooth, precise location and all-time
 * location each have six events: step shown, alert shown, already granted, granted, warning shown
 * and info.
 */
package app.core

/**
 * The analytics events of the permissions steps, one per permission and outcome; the first-run
 * wizard and the main screen report the same steps under different events.
 */
interface PermissionAnalyticsStrategy {
    /**
     * Each permission's events come in the same order: step, alert, already granted, granted,
     * warning.
     */
    fun notifPermStepShown(): AnalyticsEvent
    fun notifPermAlertShown(): AnalyticsEvent
    fun notifPermIsAlreadyGranted(): AnalyticsEvent
    fun notifPermIsGranted(): AnalyticsEvent
    fun notifPermWarningShown(): AnalyticsEvent
    fun bluetoothPermStepShown(): AnalyticsEvent
    fun bluetoothPermAlertShown(): AnalyticsEvent
    fun bluetoothPermIsAlreadyGranted(): AnalyticsEvent
    fun bluetoothPermIsGranted(): AnalyticsEvent
    fun bluetoothPermWarningShown(): AnalyticsEvent
    fun preciseLocPermStepShown(): AnalyticsEvent
    fun preciseLocPermAlertShown(): AnalyticsEvent
    fun preciseLocPermIsAlreadyGranted(): AnalyticsEvent
    fun preciseLocPermIsGranted(): AnalyticsEvent
    fun preciseLocPermWarningShown(): AnalyticsEvent
    fun alltimeLocPermStepShown(): AnalyticsEvent
    fun alltimeLocPermAlertShown(): AnalyticsEvent
    fun alltimeLocPermIsAlreadyGranted(): AnalyticsEvent
    fun alltimeLocPermIsGranted(): AnalyticsEvent
    fun alltimeLocPermWarningShown(): AnalyticsEvent
    /**
     * Battery use has no alert-shown event and puts its warning second; two HMS events, forward
     * and support, follow it.
     */
    fun batteryUsePermStepShown(): AnalyticsEvent
    fun batteryUsePermWarningShown(): AnalyticsEvent
    fun batteryUsePermIsAlreadyGranted(): AnalyticsEvent
    fun batteryUsePermIsGranted(): AnalyticsEvent
    fun hmsBatteryUsePermForward(): AnalyticsEvent
    fun hmsBatteryUsePermSupport(): AnalyticsEvent
    /**
     * The info events are grouped after all the others, one per permission, in the same order as
     * above.
     */
    fun notifPermInfo(): AnalyticsEvent
    fun bluetoothPermInfo(): AnalyticsEvent
    fun preciseLocPermInfo(): AnalyticsEvent
    fun alltimeLocPermInfo(): AnalyticsEvent
    fun batteryUsePermInfo(): AnalyticsEvent
}
