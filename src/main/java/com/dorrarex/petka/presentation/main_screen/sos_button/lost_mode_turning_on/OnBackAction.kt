/*
 * Back handler that closes the screen through the component's navigator and changes no other
 * state.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

internal class OnBackAction(
	private val component: LostModeTurningOnComponentScreen,
) : () -> Unit {

	override fun invoke() {
		component.navigator.close()
	}
}
