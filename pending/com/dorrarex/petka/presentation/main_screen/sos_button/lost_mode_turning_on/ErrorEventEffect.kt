package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.core.ComposeState
import app.core.ErrorModel
import app.core.MutableState

/**
 * Sets the error dialog flag once an error arrives; a null error leaves the flag as it is.
 */
@Composable
internal fun ErrorEventEffect(
	errorEvent: ComposeState<ErrorModel>,
	shouldShowErrorDialog: MutableState<Boolean>,
) {
	// Keyed on the errorEvent object, so the check reruns only when a different object is passed,
	// not on every recomposition.
	LaunchedEffect(errorEvent) {
		if (errorEvent.value.error != null) {
			shouldShowErrorDialog.value = true
		}
	}
}
