package app.core

import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationListErrorType
import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationSegments

/**
 * What the notification center shows for its selected segment (in no file: written from its
 * callers, SegmentListCollector, SegmentRetryAction and the screen): loading, empty, an error with
 * a retry, or the list ([NotificationListState]).
 */
sealed interface NotificationCenterState {
    val notificationSegment: NotificationSegments
}

/** The segment is chosen and its notifications are loading. */
data class SegmentSelectedState(override val notificationSegment: NotificationSegments) : NotificationCenterState

data class EmptySegmentSelection(override val notificationSegment: NotificationSegments) : NotificationCenterState

data class NotificationsErrorState(
    override val notificationSegment: NotificationSegments,
    val errorType: NotificationListErrorType,
    val refreshAction: () -> Unit,
) : NotificationCenterState

fun java.util.Date.isToday(): Boolean = android.text.format.DateUtils.isToday(time)
