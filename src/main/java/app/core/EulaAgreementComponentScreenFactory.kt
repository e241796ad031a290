package app.core

import com.dorrarex.petka.presentation.shared.agreements.eula.EulaAgreementComponentScreen
import com.dorrarex.petka.presentation.shared.agreements.eula.EulaAgreementComponentScreenParams
import ru.drabeno.core.navigation.screen.BaseScreen

/** Builds the EULA text screen; it needs nothing but its context. */
class EulaAgreementComponentScreenFactory : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): BaseScreen {
        // Params of any other type throw ClassCastException; the params carry nothing.
        params as EulaAgreementComponentScreenParams
        return EulaAgreementComponentScreen(context)
    }
}
