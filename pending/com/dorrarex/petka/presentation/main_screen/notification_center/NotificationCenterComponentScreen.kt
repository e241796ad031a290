package com.dorrarex.petka.presentation.main_screen.notification_center

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.dorrarex.petka.presentation.main_screen.notification_center.atoms.rememberPetKaSegmentsState
import javax.inject.Provider
import kotlinx.coroutines.flow.asStateFlow
import ru.drabeno.core.navigation.screen.a
import app.core.t92

class NotificationCenterComponentScreen(
    viewModelProvider: Provider<NotificationCenterViewModel>,
    componentContext: t92,
) : a(componentContext) {

    private val viewModel = o { viewModelProvider.get() }

    init {
        // An already destroyed lifecycle never delivers onDestroy, so release the view model right away
        val lifecycle = componentContext.lifecycle
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            viewModel.onDestroy()
        } else {
            lifecycle.doOnDestroy { viewModel.onDestroy() }
        }
    }

    @Composable
    override fun a(modifier: Modifier) {
        val screenState by viewModel.state.asStateFlow().collectAsState()

        // The initial selection mirrors the segment currently held in the screen state.
        val segmentsState = rememberPetKaSegmentsState(
            selectedValue = setOf(screenState.value),
        )

        val areNotificationsEnabled by viewModel.areNotificationsEnabledFlow.collectAsState()
        // This effect is keyed on the flag, so it reruns only when the value changes. A segment
        // the user picks later stays selected until the flag flips again.
        LaunchedEffect(areNotificationsEnabled) {
            if (areNotificationsEnabled) {
                segmentsState.selectedValuesState.value = setOf(NotificationSegments.User)
            }
        }

        val isOldNotificationsOverflow by viewModel.isOldNotificationsOverflowFlow.collectAsState()
        // An overflow of old notifications switches the selection to the Lost segment.
        LaunchedEffect(isOldNotificationsOverflow) {
            if (isOldNotificationsOverflow) {
                segmentsState.selectedValuesState.value = setOf(NotificationSegments.Lost)
            }
        }

        // The local selection is updated before the view model is told, so the segment control
        // responds without waiting for a new state.
        NotificationCenterScreen(
            segmentsState = segmentsState,
            onGoBack = { viewModel.onBackClick() },
            onSegmentSelected = { segment ->
                segmentsState.selectedValuesState.value = setOf(segment)
                viewModel.onSegmentSelected(segment)
            },
            onConfigureNotifications = { viewModel.onConfigureNotifications() },
            screenState = screenState,
            modifier = modifier,
        )
    }
}
