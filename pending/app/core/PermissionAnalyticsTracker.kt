package app.core

import androidx.core.os.bundleOf
import com.dorrarex.petka.domain.analytics.shared.permissions.FrwPermissionsAnalyticsProvider
import com.dorrarex.petka.domain.analytics.shared.permissions.MainScreenPermissionsAnalyticsProvider
import com.dorrarex.petka.presentation.shared.permissions.PermissionsSource
import java.util.concurrent.ConcurrentHashMap

class PermissionAnalyticsTracker(
    val analyticsApi: AnalyticsApi,
    val storage: AnalyticsStorage,
    sendFrom: PermissionsSource,
) : PermissionAnalytics {

    /**
     * Chosen once at construction; the when covers every PermissionsSource, so a new source needs
     * its own branch here.
     */
    val strategy: PermissionAnalyticsStrategy = when (sendFrom) {
        PermissionsSource.FRW -> FrwPermissionsAnalyticsProvider
        PermissionsSource.MAIN_SCREEN -> MainScreenPermissionsAnalyticsProvider
    }

    /**
     * ConcurrentHashMap allows access from several threads but rejects null keys and values.
     */
    val shownCounts = ConcurrentHashMap<Any, Any>()

    val shownTimestamps = ConcurrentHashMap<Any, Any>()

    companion object {
        @JvmStatic
        fun logShown(tracker: PermissionAnalyticsTracker, event: AnalyticsEvent, timesShown: Int) {
            // Sends times_shown unchanged, while logHidden and logDurationAndCount send one less.
            tracker.apply {
                val params = bundleOf(
                    "times_shown" to timesShown,
                )
                (analyticsApi as AnalyticsApiImpl).trackEvent(event, params)
            }
        }

        @JvmStatic
        fun logHidden(tracker: PermissionAnalyticsTracker, event: AnalyticsEvent, timesShown: Int) {
            tracker.apply {
                val params = bundleOf(
                    "times_shown" to timesShown.minus(1),
                )
                (analyticsApi as AnalyticsApiImpl).trackEvent(event, params)
            }
        }

        // Duration is sent as given; times_shown is reduced by one, so 1 becomes 0.
        @JvmStatic
        fun logDurationAndCount(
            tracker: PermissionAnalyticsTracker, event: AnalyticsEvent, duration: Long, timesShown: Int,
        ) {
            tracker.apply {
                val params = bundleOf(
                    "duration" to duration,
                    "times_shown" to timesShown.minus(1),
                )
                (analyticsApi as AnalyticsApiImpl).trackEvent(event, params)
            }
        }
    }
}
