/*
 * Opens the failed-to-ring dialog from the selected-pet flow while the screen is resumed; the
 * collecting block restarts each time the lifecycle re-enters RESUMED.
 */
package com.dorrarex.petka.presentation.main_screen

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.dorrarex.petka.presentation.main_screen.dialogs.FailedToRingOnTagDialogParams
import kotlinx.coroutines.flow.stateIn

suspend fun observeFailedToRingDialog(
    screen: MainComponentScreen,
) = screen.context.lifecycle.repeatOnLifecycle(
    Lifecycle.State.RESUMED
) {
    // On each resume, stateIn turns the flow into a state flow, whose current value is delivered
    // first, so the dialog opens at least once per resume.
    screen.viewModel.selectedPetFlow.stateIn(screen.selectedPetMapper).collect {
        screen.navigator.navigate(FailedToRingOnTagDialogParams, null)
    }
}
