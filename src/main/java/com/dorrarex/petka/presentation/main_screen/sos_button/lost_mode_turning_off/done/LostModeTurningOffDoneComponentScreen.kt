/*
 * Shows the lost-mode-off confirmation as a navigable screen; Render draws the composable and
 * turns its confirm click into closing this screen through the navigator inherited from
 * BaseScreen.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.done

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import ru.drabeno.core.navigation.screen.BaseScreen

class LostModeTurningOffDoneComponentScreen(
    context: NavigatorContextDelegate,
) : BaseScreen(context) {

    @Composable
    override fun Render(modifier: Modifier) {
        LostModeTurningOffDoneScreen(
            modifier = modifier,
            onConfirmButtonClick = {
                navigator.close()
            }
        )
    }
}
