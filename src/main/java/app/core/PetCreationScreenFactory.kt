/*
 * Builds the pet creation screen from the stored view model factory and the navigator context. The
 * params must be PetCreationComponentScreenParams or the cast throws ClassCastException; the
 * screen itself is built from the factory and context alone.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.pet_creation.PetCreationComponentScreen
import com.dorrarex.petka.presentation.main_screen.pet_creation.PetCreationComponentScreenParams
import ru.drabeno.core.navigation.screen.BaseScreen

public class PetCreationScreenFactory(viewModelFactory: PetFormFactory) : ScreenFactory3 {
    @JvmField
    val viewModelFactory: PetFormFactory

    init {
        this.viewModelFactory = viewModelFactory
    }

    override fun createScreen(context: NavigatorContextDelegate, params: ScreenParams2,
                              intents: ScreenIntents): BaseScreen {
        params as PetCreationComponentScreenParams
        return PetCreationComponentScreen(viewModelFactory, context)
    }
}
