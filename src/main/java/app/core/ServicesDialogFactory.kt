/*
 * Creates the no-location-service dialog screen, handing it the view model provider itself rather
 * than a built view model.
 */
package app.core

import javax.inject.Provider
import com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.NoLocationServiceDialogComponentScreen

internal class ServicesDialogFactory(
    val viewModelProvider: Provider<FeatureRequirementsViewModel>
) : ScreenFactory3 {

    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents
    ): ru.drabeno.core.navigation.screen.BaseScreen {
        // Intents are ignored, and params must be NoLocationServiceDialogComponentScreenParams or
        // the cast throws ClassCastException.
        return NoLocationServiceDialogComponentScreen(viewModelProvider, context, params as NoLocationServiceDialogComponentScreenParams)
    }
}
