package app.core

import com.dorrarex.petka.presentation.main_screen.owner_contact_info_creation.MainScreenOwnerContactInfoCreationComponentScreen
import com.dorrarex.petka.presentation.main_screen.owner_contact_info_creation.OwnerContactInfoCreationComponentScreenParams

/**
 * Maps owner contact info creation params to its screen; the screen is built from the navigator
 * context alone.
 */
public class OwnerContactInfoScreenFactory : ScreenFactory<OwnerContactInfoCreationComponentScreenParams> {
    override fun create(
        context: NavigatorContextDelegate,
        params: OwnerContactInfoCreationComponentScreenParams,
        intents: ScreenIntents
    ): ru.drabeno.core.navigation.screen.a {
        return MainScreenOwnerContactInfoCreationComponentScreen(context)
    }
}
