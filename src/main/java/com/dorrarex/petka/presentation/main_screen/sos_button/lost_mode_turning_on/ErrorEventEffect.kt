package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State as ComposeState
import app.core.ErrorModel
import androidx.compose.runtime.MutableState

/**
 * Sets the error dialog flag once an error arrives; a null error leaves the flag as it is.
 */
@Composable
internal fun ErrorEventEffect(
	errorEvent: ComposeState<ErrorModel<*>>,
	shouldShowErrorDialog: MutableState<Boolean>,
) {
	// Keyed on the error model, so the check reruns for each new model, not on every
	// recomposition.
	LaunchedEffect(errorEvent.value) {
		if (errorEvent.value.error != null) {
			shouldShowErrorDialog.value = true
		}
	}
}
