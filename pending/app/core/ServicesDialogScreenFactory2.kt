package app.core

import com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.SystemBluetoothServiceDialogComponentScreen
import com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.SystemBluetoothServiceDialogParams
import javax.inject.Provider

class ServicesDialogScreenFactory2(
	private val viewModelProvider: Provider<SystemBluetoothServiceDialogViewModel.Factory>,
) : ScreenFactory<SystemBluetoothServiceDialogParams> {
	/**
	 * Neither params nor intents are passed on; the screen is built only from the view model
	 * provider and the navigation context.
	 */
	override fun createScreen(
		context: NavigatorContextDelegate,
		params: SystemBluetoothServiceDialogParams,
		intents: ScreenIntents,
	): ru.drabeno.core.navigation.screen.a = SystemBluetoothServiceDialogComponentScreen(viewModelProvider, context)
}
