/*
 * Dismissing the owner form clears isOwnerContactMissing, then turns on lost mode anyway without
 * saving the form.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

internal class OwnerInfoDismissAction(
	private val component: LostModeTurningOnComponentScreen,
) : () -> Unit {

	override fun invoke() {
		with(component.viewModel) {
			isOwnerContactMissing.value = false
			turnOnLostMode()
		}
	}
}
