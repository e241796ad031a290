package app.core

import com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.SystemLocationServiceDialogComponentScreen
import com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.SystemLocationServiceDialogParams
import javax.inject.Provider

/**
 * Builds the location service dialog screen with the injected view model provider.
 */
class ScreenFactory(val viewModelProvider: Provider<*>) : ComponentScreenFactory {
    override fun create(
        context: ScreenContext,
        params: ScreenParams,
        intents: ScreenIntents,
    ): ru.drabeno.core.navigation.screen.a {
        // Any other params type makes this cast throw ClassCastException.
        val dialogParams = params as SystemLocationServiceDialogParams
        return SystemLocationServiceDialogComponentScreen(viewModelProvider, context)
    }
}
