package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.done

import androidx.compose.runtime.Composable
import app.core.ComponentContext2
import app.core.Modifier2
import kotlinx.serialization.Serializable
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * The screen takes no arguments, so a single serializable object is enough to identify it.
 */
@Serializable
internal data object LostModeTurningOnDoneComponentScreenParams

internal class LostModeTurningOnDoneComponentScreen(componentContext: ComponentContext2) :
    BaseScreen(componentContext) {

    @Composable
    override fun Render(modifier: Modifier2) {
        // Confirming only closes this screen by going back.
        LostModeTurningOnDoneScreen(
            modifier = modifier,
            onConfirmButtonClick = {
                context2.navigator.onBack()
            }
        )
    }
}
