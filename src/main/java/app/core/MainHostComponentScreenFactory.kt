package app.core

import com.dorrarex.petka.presentation.main_screen.host.MainHostComponentScreen
import com.dorrarex.petka.presentation.main_screen.host.MainHostViewModel
import javax.inject.Provider

/** Builds the main host over its view model, the user's attention, the local search's analytics and the agreements. */
class MainHostComponentScreenFactory(
    private val viewModelProvider: Provider<MainHostViewModel>,
    private val userAttentionInteractor: UserAttentionInteractor,
    private val localSearchAnalyticsInteractor: Provider<LocalSearchAnalyticsInteractor>,
    private val agreementsInteractor: AgreementsInteractor,
) : ScreenFactory3 {
    override fun createScreen(context: NavigatorContextDelegate, params: ScreenParams, intents: ScreenIntents) =
        MainHostComponentScreen(userAttentionInteractor, localSearchAnalyticsInteractor, agreementsInteractor, context, intents, viewModelProvider)
}
