/*
 * Hosts the notification center on a navigation screen: one view model comes from the injected
 * provider and is kept by the screen. Its flows are collected into Compose state and drawn by
 * NotificationCenterScreen, and taps go back to the view model as method calls. Two unread flags
 * decide which segments carry a marker. When the screen's lifecycle is destroyed, the view model
 * is told to mark what was visible as shown.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.dorrarex.petka.presentation.main_screen.notification_center.atoms.rememberPetKaSegmentsState
import javax.inject.Provider
import app.core.NavigatorContextDelegate as t92
import ru.drabeno.core.navigation.screen.BaseScreen as a

class NotificationCenterComponentScreen(
    viewModelProvider: Provider<NotificationCenterViewModel>,
    componentContext: t92,
) : a(componentContext) {

    /**
     * Render and the destroy hook both use this one instance; the provider is only asked for it
     * inside retain.
     */
    val viewModel = retain { viewModelProvider.get() }

    init {
        // What was seen is marked read when the screen goes away.
        lifecycle.doOnDestroy { viewModel.markVisibleAsShown() }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        val screenState by viewModel.segmentItems.collectAsState()

        // The initial selection mirrors the segment currently held in the view model.
        val segmentsState = rememberPetKaSegmentsState(
            setOf(viewModel.selectedSegment.value),
        )

        val hasUnreadUserNotifications by viewModel.notificationsState.collectAsState()
        val hasUnreadLostNotifications by viewModel.notificationsOverflowState.collectAsState()
        // A segment holding notifications not read yet is marked (UserPetsSegmentSync, LostPetsSegmentSync).
        LaunchedEffect(hasUnreadUserNotifications, hasUnreadLostNotifications) {
            // Runs again only when a flag changes; for example, user true and lost false gives
            // {User}, and both false clears every marker.
            segmentsState.segmentsDisplayingFirstIcon.value = setOfNotNull(
                NotificationSegments.User.takeIf { hasUnreadUserNotifications },
                NotificationSegments.Lost.takeIf { hasUnreadLostNotifications },
            )
        }

        NotificationCenterScreen(
            segmentsState = segmentsState,
            onGoBack = { viewModel.onBackClick() },
            onSegmentSelected = { segment ->
                segmentsState.selectedSegments.value = setOf(segment)
                viewModel.onSegmentSelected(segment)
            },
            onConfigureNotifications = { viewModel.onConfigureNotifications() },
            screenState = screenState,
            modifier = modifier,
        )
    }
}
