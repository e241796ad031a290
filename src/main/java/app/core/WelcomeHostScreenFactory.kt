package app.core

import com.dorrarex.petka.presentation.frw.welcome.host.WelcomeHostScreen
import com.dorrarex.petka.presentation.frw.welcome.host.WelcomeHostScreenParams
import ru.drabeno.core.navigation.screen.BaseScreen

/** Builds the first-run wizard's welcome host (its stack of welcome and EULA). */
class WelcomeHostScreenFactory : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): BaseScreen {
        params as WelcomeHostScreenParams
        return WelcomeHostScreen(context)
    }
}
