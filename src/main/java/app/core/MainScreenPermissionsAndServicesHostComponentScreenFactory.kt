/*
 * Opens the main screen's permissions-and-services host. It casts the navigation params to
 * MainScreenPermissionsAndServicesHostParams and passes them to the screen with the view-model
 * provider and the steps factory.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.permissions.MainScreenPermissionsAndServicesHostComponentScreen
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

/** Builds the main screen's permissions-and-services host over the steps screens' factory. */
class MainScreenPermissionsAndServicesHostComponentScreenFactory(
    private val stepsComponentScreenFactory: StepsComponentScreenFactory,
    private val viewModelProvider: Provider<MainScreenPermissionsAndServicesHostViewModel>,
) : ScreenFactory3 {
    /**
     * Navigating here with any other params type makes the cast throw ClassCastException. The
     * intents are ignored.
     */
    override fun createScreen(context: NavigatorContextDelegate, params: ScreenParams, intents: ScreenIntents): BaseScreen =
        MainScreenPermissionsAndServicesHostComponentScreen(
            context, viewModelProvider, params as MainScreenPermissionsAndServicesHostParams, stepsComponentScreenFactory,
        )
}
