package app.core

import com.dorrarex.petka.presentation.main_screen.profile.ProfileRootComponentScreen
import com.dorrarex.petka.presentation.main_screen.profile.ProfileRootComponentScreenParams

/**
 * Фабрика создания [ProfileRootComponentScreen]
 */
class ProfileScreenFactory(
    private val selectedPetInteractor: SelectedPetInteractor,
) : ScreenFactory<ProfileRootComponentScreenParams> {
    /**
     * params and intents are ignored. The screen receives only the selected pet interactor and the
     * navigator context.
     */
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ProfileRootComponentScreenParams,
        intents: ScreenIntents,
    ): ru.drabeno.core.navigation.screen.a {
        return ProfileRootComponentScreen(selectedPetInteractor, context)
    }
}
