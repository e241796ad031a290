/*
 * Builds the owner contact-info creation host screen from the navigator context.
 */
package app.core

import com.dorrarex.petka.presentation.owner_profile.contact_info_creation.OwnerContactInfoCreationHostComponentScreen
import com.dorrarex.petka.presentation.owner_profile.contact_info_creation.OwnerContactInfoCreationHostComponentScreenParams

class ContactInfoScreenFactory : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): ru.drabeno.core.navigation.screen.BaseScreen {
        // This throws ClassCastException when params is not
        // OwnerContactInfoCreationHostComponentScreenParams; the screen itself receives only the
        // context.
        params as OwnerContactInfoCreationHostComponentScreenParams
        return OwnerContactInfoCreationHostComponentScreen(context)
    }
}
