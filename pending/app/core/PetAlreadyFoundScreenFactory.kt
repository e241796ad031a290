package app.core

import com.dorrarex.petka.presentation.public_profile_for_lost_pet.pet_already_found.PetAlreadyFoundComponentScreen
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.pet_already_found.PetAlreadyFoundComponentScreenParams

class PetAlreadyFoundScreenFactory(
    private val analyticsInteractor: AnalyticsInteractor
) : ScreenFactory2<PetAlreadyFoundComponentScreenParams> {

    /**
     * Params and intents are not used; the screen gets only the navigator context and the
     * analytics interactor.
     */
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: PetAlreadyFoundComponentScreenParams,
        intents: ScreenIntents2
    ): ru.drabeno.core.navigation.screen.a {

        return PetAlreadyFoundComponentScreen(
            context = context,
            analyticsInteractor = analyticsInteractor
        )
    }
}
