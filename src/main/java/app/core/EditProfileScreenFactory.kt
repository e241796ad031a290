package app.core

import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile.EditProfileComponentScreen
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * Builds the edit-profile screen from the stored view-model factory provider and the navigator
 * context.
 */
public class EditProfileScreenFactory(
    private val viewModelFactoryProvider: PetFormFactory
) : ScreenFactory3 {

    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents
    ): BaseScreen {
        // The intents argument is not used. Params must be EditProfileComponentScreenParams, and
        // any other type throws ClassCastException.
        return EditProfileComponentScreen(viewModelFactoryProvider, context, params as EditProfileComponentScreenParams)
    }
}
