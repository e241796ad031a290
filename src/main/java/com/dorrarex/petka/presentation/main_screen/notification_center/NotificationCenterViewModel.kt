package com.dorrarex.petka.presentation.main_screen.notification_center

import android.content.Intent
import android.provider.Settings
import app.core.ContextProvider
import app.core.LoadedState
import app.core.NavigationViewModel
import app.core.NotificationAnalyticsTracker
import app.core.NotificationCenterInteractorApi
import app.core.NotificationCenterState
import app.core.NotificationListState
import app.core.PetNotificationListItem
import app.core.PetsInfoInteractor
import app.core.SegmentSelectedState
import com.dorrarex.petka.domain.models.NotificationType
import kotlin.math.min
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.serializer

class NotificationCenterViewModel(
    val notificationCenterInteractor: NotificationCenterInteractorApi,
    val analyticsInteractor: NotificationAnalyticsTracker,
    val petsInfoInteractor: PetsInfoInteractor,
    val contextProvider: ContextProvider,
) : NavigationViewModel() {
    // Restored from the state keeper and registered there to be saved again
    val selectedSegment: MutableStateFlow<NotificationSegments> = run {
        // The same serializer both reads and registers the entry, so saved and restored forms
        // match.
        val segmentSerializer = serializer<NotificationSegments>()
        // When nothing was saved, consume yields null and the segment starts as
        // NotificationSegments.User.
        val savedSegment = stateKeeper
            .consume("selectedSegment", segmentSerializer)
        val segmentFlow = MutableStateFlow(savedSegment ?: NotificationSegments.User)
        stateKeeper.register("selectedSegment", segmentSerializer) { segmentFlow.value }
        segmentFlow
    }
    /**
     * Reads selectedSegment at construction, so this must stay declared after it.
     */
    val segmentItems =
        MutableStateFlow<NotificationCenterState>(
            SegmentSelectedState(selectedSegment.value)
        )
    /** Whether the user's pets' notifications hold one not read yet (the User segment's mark). */
    val notificationsState: StateFlow<Boolean> = notificationCenterInteractor.userNotifications()
        .map { state -> state is LoadedState && state.notifications.any { !it.isRead } }
        .stateIn(scope, SharingStarted.Eagerly, false)

    /** Whether the lost pets' notifications hold one not read yet (the Lost segment's mark). */
    val notificationsOverflowState: StateFlow<Boolean> = notificationCenterInteractor.lostPetNotifications()
        .map { state -> state is LoadedState && state.notifications.any { !it.isRead } }
        .stateIn(scope, SharingStarted.Eagerly, false)

    // Restored from the state keeper and registered there to be saved again
    val lastShownIndex: MutableStateFlow<Int> = run {
        val indexSerializer = serializer<Int>()
        // When nothing was saved, the index starts at 0.
        val savedIndex = stateKeeper
            .consume("lastShownIndex", indexSerializer)
        val indexFlow = MutableStateFlow(savedIndex ?: 0)
        stateKeeper.register("lastShownIndex", indexSerializer) { indexFlow.value }
        indexFlow
    }

    init {
        scope.launch {
            // Each selected segment's notifications become the screen's state (SegmentsObserver).
            SegmentsObserver(this@NotificationCenterViewModel).run()
        }
    }

    /**
     * Marks items from index 0 through lastShownIndex inclusive, clamped to the list size. With 5
     * items, index 2 marks the first 3 and index 9 marks all 5.
     */
    fun markVisibleAsShown() {
        val currentState = segmentItems.value
        val shownIndex = lastShownIndex.value
        // Only pet notification items are marked. Any state other than a list passes an empty id
        // list.
        val idsToMark = if (currentState is NotificationListState) {
            currentState.listItems
                .subList(0, min(currentState.listItems.size, shownIndex + 1))
                .filterIsInstance<PetNotificationListItem>()
                .map { item -> item.id }
        } else emptyList()

        notificationCenterInteractor.markNotificationsAsShown(idsToMark.filterNotNull())
    }

    /** The user picks a segment: what was seen in the old one is marked read, and the list starts at its top. */
    fun onSegmentSelected(segment: NotificationSegments) {
        when (segment) {
            NotificationSegments.User -> analyticsInteractor.myPetsSectionTap()
            NotificationSegments.Lost -> analyticsInteractor.lostPetsSectionTap()
        }
        markVisibleAsShown()
        lastShownIndex.value = 0
        selectedSegment.value = segment
    }

    /** Opens the system's notification settings of the app, where some activity can show them. */
    fun onConfigureNotifications() {
        val context = contextProvider.applicationContext
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            analyticsInteractor.notifSettingsForward()
            context.startActivity(intent)
        }
    }

    /** Leaving the center marks what was seen as read. */
    fun onBackClick() {
        markVisibleAsShown()
        goBack()
    }

    companion object {
        val relevantTypes = listOf(
            NotificationType.USER_LOST_PET_SPOTTED,
            NotificationType.LOST_PET_SPOTTED,
            NotificationType.TAG_CONNECTED,
            NotificationType.TAG_DISCONNECTED
        )
    }
}
