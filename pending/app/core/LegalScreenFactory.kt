package app.core

import com.dorrarex.petka.presentation.about.legal.LegalComponentScreen
import com.dorrarex.petka.presentation.about.legal.LegalComponentScreenParams
import javax.inject.Provider

class LegalScreenFactory(
    val viewModelProvider: Provider<LegalComponentScreenViewModel>
) : ScreenFactory3<LegalComponentScreenParams> {
    /**
     * Passes the provider rather than a view model, so the screen decides when to obtain one.
     */
    override fun create(
        context: ScreenContext,
        params: LegalComponentScreenParams,
        intents: ScreenIntents
    ): ru.drabeno.core.navigation.screen.a = LegalComponentScreen(viewModelProvider, context)
}
