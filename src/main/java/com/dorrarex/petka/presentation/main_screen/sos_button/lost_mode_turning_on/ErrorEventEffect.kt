package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State as ComposeState
import app.core.ErrorModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * Sets the error dialog flag once an error arrives; a null error leaves the flag as it is.
 */
@Composable
internal fun ErrorEventEffect(
	errorEvent: ComposeState<ErrorModel<*>>,
	shouldShowErrorDialog: MutableState<Boolean>,
) {
	// Remembers which error model has already been shown, so recreation does not show it again.
	val shownErrorHash = rememberSaveable { mutableStateOf<Int?>(null) }
	// Keyed on the error model, so the check reruns for each new model, not on every
	// recomposition.
	LaunchedEffect(errorEvent.value) {
		if (errorEvent.value.error != null && shownErrorHash.value != errorEvent.value.hashCode()) {
			shownErrorHash.value = errorEvent.value.hashCode()
			shouldShowErrorDialog.value = true
		}
	}
}
