package app.core

import javax.inject.Provider
import com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.NoLocationServiceDialogComponentScreen

class ServicesDialogFactory(
    val viewModelProvider: Provider<ViewModel>
) : ServicesScreenFactory {

    override fun createScreen(
        context: NavigatorContextDelegate,
        params: NoLocationServiceDialogComponentScreenParams,
        intents: ScreenIntents
    ): ru.drabeno.core.navigation.screen.a {
        // Builds a new screen on every call and passes the view-model provider on without
        // resolving it here.
        return NoLocationServiceDialogComponentScreen(viewModelProvider, context, params)
    }
}
