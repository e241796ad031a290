package app.core

import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.done.LostModeTurningOnDoneComponentScreen
import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.done.LostModeTurningOnDoneComponentScreenParams
import ru.drabeno.core.navigation.screen.BaseScreen

/** Builds the screen that tells lost mode is on; it takes only the navigator context. */
class LostModeTurningOnDoneComponentScreenFactory : ScreenFactory3 {
    override fun createScreen(context: NavigatorContextDelegate, params: ScreenParams, intents: ScreenIntents): BaseScreen {
        params as LostModeTurningOnDoneComponentScreenParams
        return LostModeTurningOnDoneComponentScreen(context)
    }
}
