/*
 * Screen factory that builds a LostModeTurningOffDoneComponentScreen from the navigator context.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.done.LostModeTurningOffDoneComponentScreen
import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.done.LostModeTurningOffDoneComponentScreenParams
import ru.drabeno.core.navigation.screen.BaseScreen

class LostModeTurningOffDoneScreenFactory : ScreenFactory3 {
    override fun createScreen(context: NavigatorContextDelegate, params: ScreenParams, intents: ScreenIntents): BaseScreen {
        // The cast throws ClassCastException for params of any other type, and the params are not
        // used after it.
        params as LostModeTurningOffDoneComponentScreenParams
        return LostModeTurningOffDoneComponentScreen(context)
    }
}
