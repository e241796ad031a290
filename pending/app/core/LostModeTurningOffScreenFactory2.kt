package app.core

import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.host.LostModeTurningOffHostComponentScreen

class LostModeTurningOffScreenFactory2 : ScreenFactory<LostModeTurningOffParams> {
	/**
	 * intents are ignored; only the context and params reach the screen.
	 */
	override fun createScreen(
		context: NavigatorContextDelegate,
		params: LostModeTurningOffParams,
		intents: ScreenIntents,
	): ru.drabeno.core.navigation.screen.a = LostModeTurningOffHostComponentScreen(context, params)
}
