/*
 * Screen factory that builds a ViewOwnerContactInfoComponentScreen from the navigator context and
 * the injected OwnerPetsViewModel provider, passing the provider itself rather than a created view
 * model.
 */
package app.core

import com.dorrarex.petka.presentation.owner_profile.view_contact_info.ViewOwnerContactInfoComponentScreen
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

class ViewContactInfoScreenFactory(val viewModelProvider: Provider<OwnerPetsViewModel>) : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents
    ): BaseScreen {
        return ViewOwnerContactInfoComponentScreen(viewModelProvider, context)
    }
}
