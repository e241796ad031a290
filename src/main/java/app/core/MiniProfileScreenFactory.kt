/*
 * Creates the mini profile screen from the factory's view-model factory, the navigator context and
 * the screen params.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.profile.mini_profile.MiniProfileComponentScreen

class MiniProfileScreenFactory(
    private val viewModelFactory: MiniProfileViewModelFactory,
) : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): ru.drabeno.core.navigation.screen.BaseScreen = MiniProfileComponentScreen(
        viewModelFactory = viewModelFactory,
        context = context,
        params = params as MiniProfileScreenParams
    )
}
