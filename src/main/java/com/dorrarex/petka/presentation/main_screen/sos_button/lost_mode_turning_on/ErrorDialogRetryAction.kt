/*
 * Retries after an error: it hides the error dialog, then asks the view model to turn on lost mode
 * again.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.MutableState

internal class ErrorDialogRetryAction(
	private val component: LostModeTurningOnComponentScreen,
	private val shouldShowErrorDialog: MutableState<Boolean>,
) : () -> Unit {

	override fun invoke() {
		shouldShowErrorDialog.value = false
		component.viewModel.turnOnLostMode()
	}
}
