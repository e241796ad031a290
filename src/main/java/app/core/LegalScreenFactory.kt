/*
 * Creates the legal screen for navigation, handing it the view model provider and the navigator
 * context.
 */
package app.core

import com.dorrarex.petka.presentation.about.legal.LegalComponentScreen
import com.dorrarex.petka.presentation.about.legal.LegalComponentScreenParams
import javax.inject.Provider

class LegalScreenFactory(
    val viewModelProvider: Provider<BrowserHolder>
) : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents
    ): ru.drabeno.core.navigation.screen.BaseScreen {
        // Params of any type other than LegalComponentScreenParams make this cast throw
        // ClassCastException.
        params as LegalComponentScreenParams
        return LegalComponentScreen(viewModelProvider, context)
    }
}
