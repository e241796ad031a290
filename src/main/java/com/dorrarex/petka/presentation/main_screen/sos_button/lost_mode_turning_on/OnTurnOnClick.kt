/*
 * Turn-on button handler: it tracks the start event, then saves the owner contact form if that
 * form is shown, or otherwise turns on lost mode directly.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.State as ComposeState

internal class OnTurnOnClick(
	private val component: LostModeTurningOnComponentScreen,
	private val shouldShowOwnerInfoForm: ComposeState<Boolean>,
) : () -> Unit {

	override fun invoke() {
		component.viewModel.mainScreenAnalyticsInteractor.trackLostModeTurnOnStart()
		if (shouldShowOwnerInfoForm.value) {
			component.ownerInfoViewModel.save()
		} else {
			component.viewModel.turnOnLostMode()
		}
	}
}
