/*
 * Builds PetAlreadyFoundComponentScreen for navigation, passing it only the navigator context and
 * the analytics interactor given to the factory.
 */
package app.core

import com.dorrarex.petka.presentation.public_profile_for_lost_pet.pet_already_found.PetAlreadyFoundComponentScreen

class PetAlreadyFoundScreenFactory(
    private val analyticsInteractor: AnalyticsInteractor
) : ScreenFactory3 {

    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents
    ): ru.drabeno.core.navigation.screen.BaseScreen {
        return PetAlreadyFoundComponentScreen(
            context = context,
            analyticsInteractor = analyticsInteractor
        )
    }
}
