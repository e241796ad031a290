/*
 * Builds the profile root screen for navigation, giving it the selected-pet interactor and the
 * navigator context.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.profile.ProfileRootComponentScreen
import com.dorrarex.petka.presentation.main_screen.profile.ProfileRootComponentScreenParams

/**
 * Фабрика создания [ProfileRootComponentScreen]
 */
class ProfileScreenFactory(
    private val selectedPetInteractor: SelectedPetInteractor,
) : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): ru.drabeno.core.navigation.screen.BaseScreen {
        // A new screen is built on each call, and every screen shares the one interactor given to
        // this factory.
        return ProfileRootComponentScreen(selectedPetInteractor, context)
    }
}
