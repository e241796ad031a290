/*
 * Builds the system Bluetooth service dialog screen and passes the view model provider to it
 * unresolved, together with the context.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.SystemBluetoothServiceDialogComponentScreen

import javax.inject.Provider

class ServicesDialogScreenFactory2(
	private val viewModelProvider: Provider<SystemBluetoothServiceDialogViewModel>,
) : ScreenFactory3 {
	/**
	 * Params and intents are ignored, so any values yield the same screen.
	 */
	override fun createScreen(
		context: NavigatorContextDelegate,
		params: ScreenParams,
		intents: ScreenIntents,
	): ru.drabeno.core.navigation.screen.BaseScreen = SystemBluetoothServiceDialogComponentScreen(viewModelProvider, context)
}
