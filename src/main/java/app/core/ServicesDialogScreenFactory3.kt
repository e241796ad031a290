/*
 * Builds the no-Bluetooth-service dialog screen from the view model provider, the navigator
 * context and the screen params.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.NoBluetoothServiceDialogComponentScreen
import javax.inject.Provider

class ServicesDialogScreenFactory3(
  val viewModelProvider: Provider<NoBluetoothServiceDialogViewModel>
) : ScreenFactory3 {
  override fun createScreen(
    context: NavigatorContextDelegate,
    params: ScreenParams,
    intents: ScreenIntents
  ): ru.drabeno.core.navigation.screen.BaseScreen {
    // params must be NoBluetoothServiceDialogComponentScreenParams, or the cast throws
    // ClassCastException.
    return NoBluetoothServiceDialogComponentScreen(viewModelProvider,
        context, params as NoBluetoothServiceDialogComponentScreenParams)
  }
}
