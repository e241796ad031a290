package app.core

import com.dorrarex.petka.presentation.owner_profile.view_contact_info.ViewContactInfoComponentScreen
import com.dorrarex.petka.presentation.owner_profile.view_contact_info.ViewContactInfoScreenParams
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.a

class ViewContactInfoScreenFactory(val viewModelProvider: Provider<ViewContactInfoComponentViewModel>) : ScreenFactory3<ViewContactInfoScreenParams> {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ViewContactInfoScreenParams,
        intents: ScreenIntents
    ): a {
        // params and intents are unused; each call builds a new screen from only the provider and
        // context.
        return ViewContactInfoComponentScreen(viewModelProvider, context)
    }
}
