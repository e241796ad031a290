package app.core

import com.dorrarex.petka.presentation.frw.welcome.WelcomeComponentScreen
import com.dorrarex.petka.presentation.frw.welcome.WelcomeComponentScreenParams
import javax.inject.Provider

class WelcomeScreenFactory(
    val viewModelProvider: Provider<*>,
) : ScreenFactory {
    override fun create(
        context: ScreenContext,
        params: ScreenParams,
        intents: ScreenIntents,
    ): ru.drabeno.core.navigation.screen.a {
        // The cast throws ClassCastException unless params is a WelcomeComponentScreenParams; none
        // of its fields are read.
        params as WelcomeComponentScreenParams
        return WelcomeComponentScreen(viewModelProvider, context)
    }
}
