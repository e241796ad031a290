/*
 * Closes the close-pet dialog by clearing its flag; unlike the confirm action, it tracks nothing
 * and starts no search.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.MutableState

internal class ClosePetDialogDismissAction(
	private val shouldShowDialogAboutClosePet: MutableState<Boolean>,
) : () -> Unit {

	override fun invoke() {
		shouldShowDialogAboutClosePet.value = false
	}
}
