/*
 * ScreenFactory3 that builds the owner contact info creation screen from the injected view model
 * factory and the navigator context.
 */
package app.core

import com.dorrarex.petka.presentation.shared.owner_contact_info_creation.OwnerContactInfoCreationComponentScreen
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation.OwnerContactInfoCreationComponentScreenParams

class OwnerContactInfoCreationFactory(
    val viewModelFactory: OwnerContactInfoCreateOrEditViewModelFactory,
) : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): ru.drabeno.core.navigation.screen.BaseScreen {
        // The cast throws ClassCastException for any other params type; beyond that check, params
        // and intents do not feed the screen.
        params as OwnerContactInfoCreationComponentScreenParams
        return OwnerContactInfoCreationComponentScreen(
            viewModelFactory = viewModelFactory,
            context = context,
        )
    }
}
