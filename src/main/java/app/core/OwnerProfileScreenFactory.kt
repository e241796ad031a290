package app.core

import com.dorrarex.petka.presentation.owner_profile.profile.OwnerProfileComponentScreen
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

/** The owner profile's screen factory: a new screen over the view model's provider. */
class OwnerProfileScreenFactory(private val viewModelProvider: Provider<OwnerProfileViewModel>) : ScreenFactory3 {
    override fun createScreen(context: NavigatorContextDelegate, params: ScreenParams, intents: ScreenIntents): BaseScreen =
        OwnerProfileComponentScreen(viewModelProvider, context)
}
