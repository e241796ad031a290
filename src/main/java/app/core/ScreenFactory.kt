/*
 * Builds the system location service dialog screen from the view model provider and the navigator
 * context.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.SystemLocationServiceDialogComponentScreen
import com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.SystemLocationServiceDialogComponentScreenParams
import javax.inject.Provider

class ScreenFactory(val viewModelProvider: Provider<SystemLocationServiceDialogViewModel>) : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): ru.drabeno.core.navigation.screen.BaseScreen {
        // Params of any other type throw ClassCastException here, before the screen is created.
        val dialogParams = params as SystemLocationServiceDialogComponentScreenParams
        return SystemLocationServiceDialogComponentScreen(viewModelProvider, context)
    }
}
