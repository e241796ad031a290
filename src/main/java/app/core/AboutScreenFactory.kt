/*
 * Builds the About screen from the injected view model provider and the navigator context. intents
 * is not used.
 */
package app.core

import com.dorrarex.petka.presentation.about.about_screen.AboutComponentScreen
import com.dorrarex.petka.presentation.about.about_screen.AboutComponentScreenParams
import javax.inject.Provider

class AboutScreenFactory(
    val viewModelProvider: Provider<LostPetsState>
) : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents
    ): ru.drabeno.core.navigation.screen.BaseScreen {
        // The cast throws if params is any other type. After the cast, params is not read.
        params as AboutComponentScreenParams
        return AboutComponentScreen(viewModelProvider, context)
    }
}
