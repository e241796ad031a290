/*
 * Turns a close-pet event into a one-time dialog. If the event model has an error and its hash
 * differs from the last one shown, the hash is saved in saveable state and the dialog flag is set.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State as ComposeState
import app.core.ErrorModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
internal fun ClosePetEventEffect(
	shouldShowDialogAboutClosePetEvent: ComposeState<ErrorModel<*>>,
	shouldShowDialogAboutClosePet: MutableState<Boolean>,
) {
	// Remembers which event has already been shown, so recreation does not show it again.
	val shownEventHash = rememberSaveable { mutableStateOf<Int?>(null) }
	// Keyed on the event model, so the check runs again only when a new model arrives.
	LaunchedEffect(shouldShowDialogAboutClosePetEvent.value) {
		val event = shouldShowDialogAboutClosePetEvent.value
		// A model with a null error never opens the dialog and leaves the stored hash as it was.
		if (event.error != null && shownEventHash.value != event.hashCode()) {
			shownEventHash.value = event.hashCode()
			shouldShowDialogAboutClosePet.value = true
		}
	}
}
