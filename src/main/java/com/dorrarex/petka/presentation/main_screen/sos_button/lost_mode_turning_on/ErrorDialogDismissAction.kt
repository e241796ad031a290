/*
 * Hides the error dialog by clearing its flag; unlike the retry action, nothing runs again.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.MutableState

internal class ErrorDialogDismissAction(
	private val shouldShowErrorDialog: MutableState<Boolean>,
) : () -> Unit {

	override fun invoke() {
		shouldShowErrorDialog.value = false
	}
}
