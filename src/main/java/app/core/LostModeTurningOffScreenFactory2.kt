/*
 * Builds the lost-mode turning-off host screen from the navigator context and params, and leaves
 * intents unused.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.host.LostModeTurningOffHostComponentScreen

class LostModeTurningOffScreenFactory2 : ScreenFactory3 {
	/**
	 * Params must be LostModeTurningOffHostScreenParams, or the cast throws.
	 */
	override fun createScreen(
		context: NavigatorContextDelegate,
		params: ScreenParams,
		intents: ScreenIntents,
	): ru.drabeno.core.navigation.screen.BaseScreen = LostModeTurningOffHostComponentScreen(context, params as LostModeTurningOffHostScreenParams)
}
