/*
 * Turns each (state, segment) pair from the segment flow into a value of viewModel.segmentItems. A
 * loading state shows the segment as selected. An error is reported to analytics and shown with a
 * retry action. An empty load shows an empty segment. A non-empty load becomes a flat list in
 * which each date header is followed by its items, and the loaded state carries the tap and scroll
 * callbacks that feed back into the view model.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center

import app.core.EmptySegmentSelection
import app.core.LoadedState
import app.core.NotificationsLoadingState as LoadingState
import app.core.NotificationDateGroupString
import app.core.NotificationListError
import app.core.NotificationListState
import app.core.NotificationsDataState
import app.core.NotificationsErrorState
import app.core.PetNotificationListItem
import app.core.SegmentSelectedState
import app.core.isToday
import com.dorrarex.petka.R
import com.dorrarex.petka.domain.analytics.notification_center.NotificationCenterAnalyticsInteractorImpl
import com.dorrarex.petka.domain.analytics.shared.ErrorDialogSource
import app.core.NotificationListItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Collects the data flow of a segment: loading, errors, empty-listings and loaded items are mapped to
 * UI state and emitted through the parent VM.
 */
internal class SegmentListCollector(
    private val viewModel: NotificationCenterViewModel,
) {

    suspend fun collect(pair: Pair<NotificationsDataState, NotificationSegments>) {
        val (nlState, segment) = pair
        when (nlState) {
            LoadingState -> viewModel.segmentItems.value = SegmentSelectedState(segment)

            is NotificationListError -> {
                // The analytics interactor is cast to its concrete Impl to reach the general error
                // reporter, so any other implementation makes this cast throw.
                when (nlState.errorType) {
                    NotificationListErrorType.NoInternet -> {
                        (viewModel.analyticsInteractor as NotificationCenterAnalyticsInteractorImpl).generalAnalyticsInteractor.reportNoInternetError(
                            source = ErrorDialogSource.NotificationCenter
                        )
                    }

                    NotificationListErrorType.SomethingWentWrong -> {
                        (viewModel.analyticsInteractor as NotificationCenterAnalyticsInteractorImpl).generalAnalyticsInteractor.reportSomethingWrongError(
                            source = ErrorDialogSource.NotificationCenter
                        )
                    }
                }
                // The retry action captures this segment, so retrying shows the same segment's
                // loading state again.
                viewModel.segmentItems.value = NotificationsErrorState(
                    notificationSegment = segment,
                    errorType = nlState.errorType,
                    refreshAction = SegmentRetryAction(viewModel, segment)
                )
            }

            is LoadedState -> {
                if (nlState.notifications.isEmpty()) {
                    viewModel.segmentItems.value = EmptySegmentSelection(segment)
                } else {
                    // Sorted newest first. groupBy keeps keys in first-seen order and items in
                    // encounter order, so both the headers and the items inside each group stay
                    // newest first.
                    val notifs = nlState.notifications.sortedByDescending { it.getDate() }
                    // The key is the header label: the today or yesterday resource string, or else
                    // day and month name. For example, a date of 3 March gives "03 March" under an
                    // English locale.
                    val grouped = notifs.groupBy { item ->
                        val date = item.getDate()
                        when {
                            date.isToday() -> {
                                viewModel.contextProvider.applicationContext.resources
                                    .getString(R.string.notification_list_date_today)
                            }

                            else -> {
                                // Same calendar day as yesterday?
                                val dateCalendar = Calendar.getInstance()
                                dateCalendar.time = date
                                val yesterdayCalendar = Calendar.getInstance()
                                // Yesterday is found by stepping today's calendar back one day,
                                // which crosses month and year edges: on 1 January it gives 31
                                // December of the previous year.
                                yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1)
                                if (dateCalendar.get(Calendar.YEAR) == yesterdayCalendar.get(Calendar.YEAR) &&
                                    dateCalendar.get(Calendar.MONTH) == yesterdayCalendar.get(Calendar.MONTH) &&
                                    dateCalendar.get(Calendar.DAY_OF_MONTH) == yesterdayCalendar.get(Calendar.DAY_OF_MONTH)
                                ) {
                                    viewModel.contextProvider.applicationContext.resources
                                        .getString(R.string.notification_list_date_yesterday)
                                } else {
                                    // A new formatter in the device's default locale, so month
                                    // names follow the current language.
                                    SimpleDateFormat("dd MMMM", Locale.getDefault()).format(date)
                                }
                            }
                        }
                    }
                    val itemList = mutableListOf<NotificationListItem>()
                    // Each group adds one header and then its items, so the list length is groups
                    // plus notifications. For example, two today and one yesterday give five
                    // entries. Items whose type is in relevantTypes are flagged as relevant.
                    grouped.forEach { (days, items) ->
                        itemList.add(NotificationDateGroupString(days))
                        items.forEach { item ->
                            itemList.add(
                                PetNotificationListItem(
                                    notification = item,
                                    notificationTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(item.getDate()),
                                    isRelevant = item.getType() in NotificationCenterViewModel.relevantTypes
                                )
                            )
                        }
                    }
                    // Every loaded emission builds new tap and scroll handlers bound to the same
                    // view model.
                    viewModel.segmentItems.value = NotificationListState(
                        notificationSegment = segment,
                        notifications = itemList,
                        onLostPetTap = NotificationClickHandler(viewModel),
                        onListScroll = LastShownIndexUpdater(viewModel)
                    )
                }
            }
        }
    }
}
