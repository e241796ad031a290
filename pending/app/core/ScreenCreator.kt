/*
 * Builds the agreements-updated host screen for navigation. Only the navigator context reaches the
 * screen; the params and intents passed in are not used.
 */
package app.core

import com.dorrarex.petka.presentation.shared.agreements.agreements_updated_host.AgreementsUpdatedHostComponentScreen
import com.dorrarex.petka.presentation.shared.agreements.agreements_updated_host.AgreementsUpdatedHostComponentScreenParams

class ScreenCreator : ScreenFactory<AgreementsUpdatedHostComponentScreenParams> {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: AgreementsUpdatedHostComponentScreenParams,
        intents: ScreenIntents
    ): ru.drabeno.core.navigation.screen.a {
        return AgreementsUpdatedHostComponentScreen(context)
    }
}
