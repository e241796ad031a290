package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.done

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.ComponentContext2

class LostModeTurningOffDoneComponentScreen(
    context: ComponentContext2,
) : ru.drabeno.core.navigation.screen.a(context) {

    @Composable
    override fun Render(modifier: Modifier) {
        // The composable gets only a callback; this wrapper alone decides what the confirm button
        // does.
        LostModeTurningOffDoneScreen(
            modifier = modifier,
            onConfirmButtonClick = {
                c.i().a()
            }
        )
    }
}
