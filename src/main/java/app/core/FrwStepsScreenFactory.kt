/*
 * Turns a navigation request into the first-run steps screen. It passes on the permissions screen
 * factory and the view model provider unresolved, so the screen obtains the view model itself.
 */
package app.core

import com.dorrarex.petka.presentation.frw.steps.FrwStepsComponentScreen
import com.dorrarex.petka.presentation.frw.steps.FrwStepsComponentScreenParams
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

/** Builds the first-run steps (permissions, then done). */
class FrwStepsScreenFactory(
    private val permissionsComponentScreenFactory: PermissionsComponentScreenFactory,
    private val viewModelProvider: Provider<FrwStepsViewModel>,
) : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): BaseScreen {
        // The cast only checks the type, and a mismatch throws ClassCastException; the params'
        // contents are not used.
        params as FrwStepsComponentScreenParams
        return FrwStepsComponentScreen(permissionsComponentScreenFactory, viewModelProvider, context)
    }
}
