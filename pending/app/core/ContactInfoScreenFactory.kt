package app.core

import com.dorrarex.petka.presentation.owner_profile.contact_info_creation.OwnerContactInfoCreationHostComponentScreen
import com.dorrarex.petka.presentation.owner_profile.contact_info_creation.OwnerContactInfoCreationHostComponentScreenParams

/**
 * Factory tying the contact-info creation params type to its screen. Each call builds a new screen
 * from the navigator context.
 */
class ContactInfoScreenFactory :
    ScreenFactory<
        OwnerContactInfoCreationHostComponentScreenParams,
        ru.drabeno.core.navigation.screen.a,
        > {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: OwnerContactInfoCreationHostComponentScreenParams,
        intents: ScreenIntents,
    ): ru.drabeno.core.navigation.screen.a {
        return OwnerContactInfoCreationHostComponentScreen(context)
    }
}
