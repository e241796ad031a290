/*
 * Screen factory that builds the owner contact info creation screen from the navigator context
 * alone.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.owner_contact_info_creation.MainScreenOwnerContactInfoCreationComponentScreen
import com.dorrarex.petka.presentation.main_screen.owner_contact_info_creation.MainScreenOwnerContactInfoCreationComponentScreenParams

public class OwnerContactInfoScreenFactory : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents
    ): ru.drabeno.core.navigation.screen.BaseScreen {
        // params and intents are ignored, so any params value is accepted here.
        return MainScreenOwnerContactInfoCreationComponentScreen(context)
    }
}
