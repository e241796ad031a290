package app.core

import com.dorrarex.petka.presentation.main_screen.profile.mini_profile.MiniProfileComponentScreen

class MiniProfileScreenFactory(
    private val viewModelFactory: MiniProfileViewModelFactory,
) : ScreenFactory {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): ru.drabeno.core.navigation.screen.a = MiniProfileComponentScreen(
        viewModelFactory = viewModelFactory,
        context = context,
        miniProfileParams = params as MiniProfileScreenParams
    )
}
