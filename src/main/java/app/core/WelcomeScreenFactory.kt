/*
 * Builds the welcome screen from a provider of AgreementsViewModel2 and the navigator context.
 */
package app.core

import com.dorrarex.petka.presentation.frw.welcome.WelcomeComponentScreen
import com.dorrarex.petka.presentation.frw.welcome.WelcomeComponentScreenParams
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

class WelcomeScreenFactory(
    val viewModelProvider: Provider<AgreementsViewModel2>,
) : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): BaseScreen {
        // This only checks the type and throws on other params; the params are not passed to the
        // screen, and intents go unused.
        params as WelcomeComponentScreenParams
        return WelcomeComponentScreen(viewModelProvider, context)
    }
}
