package com.dorrarex.petka.presentation.main_screen.notification_center

import app.core.ContextProvider
import app.core.MappedFlow
import app.core.NavigationViewModel
import app.core.NotificationAnalyticsTracker
import app.core.NotificationCenterInteractorApi
import app.core.NotificationCenterState
import app.core.NotificationListState
import app.core.NotificationsFlow
import app.core.PetNotificationListItem
import app.core.PetsInfoInteractor
import app.core.SegmentSelectedState
import app.core.StateKeeperWrapper
import app.core.ValueHolder
import app.core.ValueProvider
import com.dorrarex.petka.data.notification_center.NotificationCenterRepositoryImpl
import com.dorrarex.petka.domain.models.NotificationType
import com.dorrarex.petka.domain.notification_center.NotificationCenterInteractor
import kotlin.math.min
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.serialization.serializer
import app.core.ql8

class NotificationCenterViewModel(
    private val notificationCenterInteractor: NotificationCenterInteractorApi,
    private val analyticsInteractor: NotificationAnalyticsTracker,
    private val petsInfoInteractor: PetsInfoInteractor,
    private val contextProvider: ContextProvider,
) : NavigationViewModel() {
    // Restored from the state keeper and registered there to be saved again
    val selectedSegment: MutableStateFlow<NotificationSegments> = run {
        // The same serializer both reads and registers the entry, so saved and restored forms
        // match.
        val segmentSerializer = serializer<ValueHolder<NotificationSegments>>()
        // When nothing was saved, consume yields null and the segment starts as
        // NotificationSegments.User.
        val savedSegment = (stateKeeper as StateKeeperWrapper)
            .consume("selectedSegment", segmentSerializer) as ValueHolder<NotificationSegments>?
        val segmentFlow = MutableStateFlow(savedSegment?.value ?: NotificationSegments.User)
        (stateKeeper as StateKeeperWrapper).register("selectedSegment", segmentSerializer, ValueProvider(segmentFlow, 0))
        segmentFlow
    }
    /**
     * Reads selectedSegment at construction, so this must stay declared after it.
     */
    val segmentItems =
        MutableStateFlow<NotificationCenterState>(
            SegmentSelectedState(selectedSegment.value)
        )
    /**
     * Same source and mapping as notificationsOverflowState; only the third NotificationsFlow
     * argument differs, 1 here and 0 there.
     */
    val notificationsState = run {
        val interactor = notificationCenterInteractor as NotificationCenterInteractor
        toStateFlow(
            MappedFlow(
                NotificationsFlow(
                    (interactor.repository as NotificationCenterRepositoryImpl).observeNotifications(),
                    interactor,
                    1
                ),
                20
            ),
            false,
            ql8.a
        )
    }

    val notificationsOverflowState = run {
        val interactor = notificationCenterInteractor as NotificationCenterInteractor
        toStateFlow(
            MappedFlow(
                NotificationsFlow(
                    (interactor.repository as NotificationCenterRepositoryImpl).observeNotifications(),
                    interactor,
                    0
                ),
                20
            ),
            false,
            ql8.a
        )
    }

    // Restored from the state keeper and registered there to be saved again
    val lastShownIndex: MutableStateFlow<Int> = run {
        val indexSerializer = serializer<ValueHolder<Int>>()
        // When nothing was saved, the index starts at 0.
        val savedIndex = (stateKeeper as StateKeeperWrapper)
            .consume("lastShownIndex", indexSerializer) as ValueHolder<Int>?
        val indexFlow = MutableStateFlow(savedIndex?.value ?: 0)
        (stateKeeper as StateKeeperWrapper).register("lastShownIndex", indexSerializer, ValueProvider(indexFlow, 1))
        indexFlow
    }

    init {
        viewModelScope.launch {
            // collectLatest cancels the running pets-info collection on every segment change, so
            // pairs only ever carry the current segment.
            selectedSegment.collectLatest { segment ->
                flow {
                    petsInfoInteractor.observePetsInfo().collect(SegmentPairingCollector(this, segment))
                }.collect()
            }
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

        (notificationCenterInteractor as NotificationCenterInteractor).markNotificationsAsShown(idsToMark)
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
