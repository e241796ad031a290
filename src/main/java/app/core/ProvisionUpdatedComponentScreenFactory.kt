/*
 * Builds the updated data-provision terms sheet when navigation asks for it, passing the view
 * model provider unresolved along with the navigator context.
 */
package app.core

import com.dorrarex.petka.presentation.shared.agreements.provision_updated.ProvisionUpdatedComponentScreen
import com.dorrarex.petka.presentation.shared.agreements.provision_updated.ProvisionUpdatedComponentScreenParams
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

/** Builds the sheet about the updated data-provision terms. */
class ProvisionUpdatedComponentScreenFactory(
    private val viewModelProvider: Provider<ProvisionUpdatedViewModel>,
) : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): BaseScreen {
        // Requires this screen's own params: any other ScreenParams type throws ClassCastException
        // here.
        params as ProvisionUpdatedComponentScreenParams
        return ProvisionUpdatedComponentScreen(viewModelProvider, context)
    }
}
