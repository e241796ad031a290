/*
 * Builds the lost-mode-on host screen from the navigator context and its params.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.host.LostModeTurningOnHostComponentScreen
import ru.drabeno.core.navigation.screen.BaseScreen

/** Builds the lost-mode-on host for the pet its params name. */
class LostModeTurningOnHostComponentScreenFactory : ScreenFactory3 {
    /**
     * The cast throws ClassCastException when this factory is handed params of any other type.
     */
    override fun createScreen(context: NavigatorContextDelegate, params: ScreenParams, intents: ScreenIntents): BaseScreen =
        LostModeTurningOnHostComponentScreen(context, params as LostModeTurningOnHostScreenParams)
}
