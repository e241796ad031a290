/*
 * Supplies the screen's view model. Each call asks the factory to create one for the pet id in the
 * screen params.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import app.core.LostModeTurningOnComponentScreenParams
import app.core.LostModeTurningOnViewModelFactory

internal class LostModeTurningOnViewModelProvider(
	private val viewModelFactory: LostModeTurningOnViewModelFactory,
	private val params: LostModeTurningOnComponentScreenParams,
) : () -> LostModeTurningOnViewModel {

	override fun invoke(): LostModeTurningOnViewModel {
		return viewModelFactory.create(params.petId)
	}
}
