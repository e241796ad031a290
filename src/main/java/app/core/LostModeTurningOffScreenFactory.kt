/*
 * Builds a LostModeTurningOffComponentScreen from the navigator context and params, passing along
 * the held view model factory. The params have to be LostModeTurningOffComponentScreenParams, or
 * the cast throws ClassCastException.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.LostModeTurningOffComponentScreen
import ru.drabeno.core.navigation.screen.BaseScreen

class LostModeTurningOffScreenFactory(
    val viewModelFactory: ViewModelFactory2,
) : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams2,
        intents: ScreenIntents,
    ): BaseScreen {
        return LostModeTurningOffComponentScreen(
            viewModelFactory = viewModelFactory,
            context = context,
            params = params as LostModeTurningOffComponentScreenParams,
        )
    }
}
