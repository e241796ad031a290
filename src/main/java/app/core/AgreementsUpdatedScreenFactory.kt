/*
 * Screen factory that builds an AgreementsUpdatedComponentScreen from the injected view-model
 * provider and the navigator context, creating a new screen on every createScreen call.
 */
package app.core

import com.dorrarex.petka.presentation.shared.agreements.agreements_updated.AgreementsUpdatedComponentScreen
import javax.inject.Provider

class AgreementsUpdatedScreenFactory(
    private val viewModelProvider: Provider<AgreementsUpdatedViewModel>
) : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents
    ) = AgreementsUpdatedComponentScreen(viewModelProvider, context)
}
