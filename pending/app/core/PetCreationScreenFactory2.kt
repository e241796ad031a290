package app.core

import com.dorrarex.petka.presentation.main_screen.pet_creation.PetCreationDoneComponentScreen

public class PetCreationScreenFactory2 : ScreenFactory<PetCreationDoneParams> {
    override fun create(
        context: NavigatorContextDelegate,
        params: PetCreationDoneParams,
        intents: ScreenIntents
    ): ru.drabeno.core.navigation.screen.a {
        // The screen takes the navigator context and params; intents are not passed on.
        return PetCreationDoneComponentScreen(context, params)
    }
}
