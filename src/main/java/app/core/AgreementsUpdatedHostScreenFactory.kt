/*
 * Builds the host screen of the changed-agreements flow from a navigation request, using only the
 * navigator context.
 */
package app.core

import com.dorrarex.petka.presentation.shared.agreements.agreements_updated_host.AgreementsUpdatedHostComponentScreen
import com.dorrarex.petka.presentation.shared.agreements.agreements_updated_host.AgreementsUpdatedHostComponentScreenParams
import ru.drabeno.core.navigation.screen.BaseScreen

/** Builds the host of the changed-agreements screens. */
class AgreementsUpdatedHostScreenFactory : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): BaseScreen {
        // Throws ClassCastException when given params of another screen; the screen is built from
        // the context alone.
        params as AgreementsUpdatedHostComponentScreenParams
        return AgreementsUpdatedHostComponentScreen(context)
    }
}
