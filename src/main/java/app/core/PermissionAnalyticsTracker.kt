/*
 * Turns permission-step moments into analytics events. A source-specific strategy is chosen once
 * at construction and supplies the event objects, and a private dispatcher picks the one that
 * matches each permission type. Shown and granted calls track at most one event each; camera
 * tracks none. The first non-empty list of permission states records the initial grant flags and
 * reports the already-granted permissions once. Companion helpers send an event with a times_shown
 * count, and optionally a duration, in a bundle.
 */
package app.core

import androidx.core.os.bundleOf
import com.dorrarex.petka.domain.analytics.shared.permissions.FrwPermissionsAnalyticsProvider
import com.dorrarex.petka.domain.analytics.shared.permissions.MainScreenPermissionsAnalyticsProvider
import com.dorrarex.petka.presentation.shared.permissions.PermissionsSource
import com.dorrarex.petka.presentation.shared.permissions.PermissionsType
import java.util.concurrent.ConcurrentHashMap

class PermissionAnalyticsTracker(
    val analyticsApi: AnalyticsApi,
    val storage: AnalyticsStorage,
    sendFrom: PermissionsSource,
) : PermissionAnalyticsInteractor {

    /**
     * With no else branch, this when compiles only while these two sources cover every
     * PermissionsSource value.
     */
    val strategy: PermissionAnalyticsStrategy = when (sendFrom) {
        PermissionsSource.FRW -> FrwPermissionsAnalyticsProvider.INSTANCE
        PermissionsSource.MAIN_SCREEN -> MainScreenPermissionsAnalyticsProvider.INSTANCE
    }

    /**
     * Filled only by onPermissionsListChanged, mapping each type to its granted flag. Once it is
     * non-empty, the first list counts as handled.
     */
    val shownCounts = ConcurrentHashMap<Any, Any>()

    val shownTimestamps = ConcurrentHashMap<Any, Any>()

    /** The step of [type] is shown to the user. */
    override fun onPermissionShown(type: PermissionsType) {
        // Method references let the dispatcher invoke only the strategy member for the matching
        // type. Camera yields null, so nothing is tracked.
        event(type, strategy::notifPermStepShown, strategy::bluetoothPermStepShown, strategy::preciseLocPermStepShown,
            strategy::alltimeLocPermStepShown, strategy::batteryUsePermStepShown)?.let { analyticsApi.trackEvent(it) }
    }

    /** The permission of [type] has just been granted. */
    override fun onPermissionGranted(type: PermissionsType) {
        event(type, strategy::notifPermIsGranted, strategy::bluetoothPermIsGranted, strategy::preciseLocPermIsGranted,
            strategy::alltimeLocPermIsGranted, strategy::batteryUsePermIsGranted)?.let { analyticsApi.trackEvent(it) }
    }

    /**
     * The first list seen tells which permissions were granted before the steps began; each is
     * reported once as already granted.
     */
    override fun onPermissionsListChanged(permissions: List<PermissionState>) {
        // An empty list leaves the map empty, so a later list is still treated as the first.
        if (shownCounts.isNotEmpty()) return
        permissions.forEach { shownCounts[it.type] = it.granted }
        // Example: [Notifications granted, Camera granted, Bluetooth denied] sends only the
        // notifications already-granted event, because camera maps to null.
        permissions.filter { it.granted }.forEach { permission ->
            event(permission.type, strategy::notifPermIsAlreadyGranted, strategy::bluetoothPermIsAlreadyGranted,
                strategy::preciseLocPermIsAlreadyGranted, strategy::alltimeLocPermIsAlreadyGranted,
                strategy::batteryUsePermIsAlreadyGranted)?.let { analyticsApi.trackEvent(it) }
        }
    }

    /** The event of [type] among the five; the camera has none. */
    private fun event(
        type: PermissionsType,
        notifications: () -> AnalyticsEvent,
        bluetooth: () -> AnalyticsEvent,
        location: () -> AnalyticsEvent,
        backgroundLocation: () -> AnalyticsEvent,
        battery: () -> AnalyticsEvent,
    ): AnalyticsEvent? = when (type) {
        PermissionsType.Notifications -> notifications()
        PermissionsType.Bluetooth -> bluetooth()
        PermissionsType.Location -> location()
        PermissionsType.BackgroundLocation -> backgroundLocation()
        // Both battery-related types map to the same event, so their reports cannot be told apart.
        PermissionsType.BatteryOptimization, PermissionsType.BackgroundWorkHuawei -> battery()
        PermissionsType.Camera -> null
    }

    companion object {
        @JvmStatic
        fun logShown(tracker: PermissionAnalyticsTracker, event: AnalyticsEvent, timesShown: Int) {
            // apply only gives access to the tracker's analyticsApi.
            tracker.apply {
                val params = bundleOf(
                    "times_shown" to timesShown,
                )
                analyticsApi.trackEvent(event, params)
            }
        }

        @JvmStatic
        fun logHidden(tracker: PermissionAnalyticsTracker, event: AnalyticsEvent, timesShown: Int) {
            tracker.apply {
                // Hidden events report one less than timesShown, so a count of 1 is sent as 0.
                val params = bundleOf(
                    "times_shown" to timesShown.minus(1),
                )
                analyticsApi.trackEvent(event, params)
            }
        }

        @JvmStatic
        fun logDurationAndCount(
            tracker: PermissionAnalyticsTracker, event: AnalyticsEvent, duration: Long, timesShown: Int,
        ) {
            tracker.apply {
                // Example: duration 1500 with timesShown 3 sends duration 1500 and times_shown 2.
                val params = bundleOf(
                    "duration" to duration,
                    "times_shown" to timesShown.minus(1),
                )
                analyticsApi.trackEvent(event, params)
            }
        }
    }
}
