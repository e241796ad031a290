package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State as ComposeState
import app.core.ErrorModel
import androidx.compose.runtime.MutableState

/**
 * Raises the close-pet dialog flag when the event holds an error; the flag is never cleared here.
 */
@Composable
internal fun ClosePetEventEffect(
	shouldShowDialogAboutClosePetEvent: ComposeState<ErrorModel<*>>,
	shouldShowDialogAboutClosePet: MutableState<Boolean>,
) {
	// Re-keyed only when the event object changes, not on recomposition.
	LaunchedEffect(shouldShowDialogAboutClosePetEvent.value) {
		if (shouldShowDialogAboutClosePetEvent.value.error != null) {
			shouldShowDialogAboutClosePet.value = true
		}
	}
}
