package app.core

import com.dorrarex.petka.presentation.about.about_screen.AboutComponentScreen
import com.dorrarex.petka.presentation.about.about_screen.AboutComponentScreenParams
import javax.inject.Provider

class AboutScreenFactory(
    val viewModelProvider: Provider<*>
) : ScreenFactory3 {
    override fun create(
        context: NavigatorContextDelegate,
        params: ReadOnlyState2,
        intents: ScreenIntents
    ): ru.drabeno.core.navigation.screen.a {
        // Throws ClassCastException for other params, and the params are not used after this
        // check.
        params as AboutComponentScreenParams
        return AboutComponentScreen(viewModelProvider, context)
    }
}
