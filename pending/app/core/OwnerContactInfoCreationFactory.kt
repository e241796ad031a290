package app.core

import com.dorrarex.petka.presentation.shared.owner_contact_info_creation.OwnerContactInfoCreationComponentScreen
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation.OwnerContactInfoCreationComponentScreenParams

class OwnerContactInfoCreationFactory(
    val viewModelFactory: OwnerContactInfoCreateOrEditViewModelFactory,
) : ScreenFactory3<OwnerContactInfoCreationComponentScreenParams> {
    /**
     * Each call builds a new screen from the shared viewModelFactory and the context it is given.
     */
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: OwnerContactInfoCreationComponentScreenParams,
        intents: ScreenIntents,
    ): ru.drabeno.core.navigation.screen.a {
        return OwnerContactInfoCreationComponentScreen(
            viewModelFactory = viewModelFactory,
            context = context,
        )
    }
}
