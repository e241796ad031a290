/*
 * Screen factory for the root screen: it holds preferences, interactors, a calling component
 * factory and two providers, and each createScreen call builds a new PetkaRootComponentScreen from
 * them and the navigator context.
 */
package app.core

import com.dorrarex.petka.presentation.petka_root.content.PetkaRootComponentScreen
import com.dorrarex.petka.presentation.petka_root.content.PetkaRootComponentScreenParams
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

class PetkaRootContentFactory(
    private val prefs: AppPreferences,
    private val locationInfoInteractor: LocationInfoInteractor,
    private val ktagCallingComponentFactory: KtagCallingComponentFactory,
    private val viewModelProvider: Provider<AgreementsViewModel>,
    private val mykConnectionInteractorProvider: Provider<AuthComponentProvider>,
) : ScreenFactory3 {

    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams2,
        intents: ScreenIntents
    ): BaseScreen {
        // Callers must pass PetkaRootComponentScreenParams; any other ScreenParams2 makes this
        // cast throw ClassCastException.
        val params = params as PetkaRootComponentScreenParams
        // Providers are handed over unresolved, so this factory creates no view model or auth
        // component itself.
        return PetkaRootComponentScreen(
            viewModelProvider = viewModelProvider,
            prefs = prefs,
            locationInfoInteractor = locationInfoInteractor,
            mykConnectionInteractorProvider = mykConnectionInteractorProvider,
            ktagCallingComponentFactory = ktagCallingComponentFactory,
            context = context
        )
    }
}
