/*
 * Builds the lost-mode-turning-on screen by handing both stored view model factories and the
 * navigator context to LostModeTurningOnComponentScreen. The intents argument is not used.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.LostModeTurningOnComponentScreen
import ru.drabeno.core.navigation.screen.BaseScreen

internal class LostModeTurningOnScreenFactory(
    private val viewModelFactory: LostModeTurningOnViewModelFactory,
    private val ownerContactInfoCreateOrEditViewModelFactory: OwnerContactInfoCreateOrEditViewModelFactory,
) : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): BaseScreen {
        // The params argument is cast to LostModeTurningOnComponentScreenParams, so passing any
        // other ScreenParams type throws ClassCastException.
        return LostModeTurningOnComponentScreen(
            viewModelFactory = viewModelFactory,
            ownerContactInfoCreateOrEditViewModelFactory = ownerContactInfoCreateOrEditViewModelFactory,
            context = context,
            params = params as LostModeTurningOnComponentScreenParams,
        )
    }
}
