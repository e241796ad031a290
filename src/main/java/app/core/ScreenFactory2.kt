/*
 * Builds a FrwRootComponentScreen from an agreements interactor and a provider of
 * AuthComponentProvider, passing along the navigator context it receives.
 */
package app.core

import com.dorrarex.petka.presentation.frw.frw_root.FrwRootComponentScreen
import com.dorrarex.petka.presentation.frw.frw_root.FrwRootComponentScreenParams
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

class ScreenFactory2(
    private val agreementsInteractor: AgreementsInteractor,
    private val mykConnectionInteractorProvider: Provider<AuthComponentProvider>,
) : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams2,
        intents: ScreenIntents
    ): BaseScreen {
        // The cast throws ClassCastException for any other params type; neither params nor intents
        // is passed to the screen.
        params as FrwRootComponentScreenParams
        return FrwRootComponentScreen(
            agreementsInteractor,
            mykConnectionInteractorProvider,
            context
        )
    }
}
