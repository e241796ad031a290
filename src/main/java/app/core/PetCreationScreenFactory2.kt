/*
 * Screen factory that builds the pet creation done screen from the context and its params.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.pet_creation.PetCreationDoneComponentScreen

public class PetCreationScreenFactory2 : ScreenFactory3 {
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents
    ): ru.drabeno.core.navigation.screen.BaseScreen {
        // Throws ClassCastException when params is not PetCreationDoneParams; intents go unused.
        return PetCreationDoneComponentScreen(context, params as PetCreationDoneParams)
    }
}
