package app.core

import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.LostModeTurningOnComponentScreen
import ru.drabeno.core.navigation.screen.Screen

/**
 * Both view-model factories are held here and passed unchanged to every screen this creates.
 */
class LostModeTurningOnScreenFactory(
    private val viewModelFactory: LostModeTurningOnViewModelFactory,
    private val ownerContactInfoCreateOrEditViewModelFactory: OwnerContactInfoCreateOrEditViewModelFactory,
) : ScreenStackElementFactory<LostModeTurningOnParams> {
    override fun create(
        context: NavigatorContext,
        params: LostModeTurningOnParams,
        intents: ScreenResultEmitter,
    ): Screen {
        // The navigator context serves as the screen key; intents is not passed to the screen.
        return LostModeTurningOnComponentScreen(
            viewModelFactory = viewModelFactory,
            ownerContactInfoCreateOrEditViewModelFactory = ownerContactInfoCreateOrEditViewModelFactory,
            screenKey = context,
            params = params,
        )
    }
}
