/*
 * Hosts the lost mode done screen in navigation, and its confirm button closes this screen through
 * the navigator provided by BaseScreen.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.done

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import ru.drabeno.core.navigation.screen.BaseScreen

internal class LostModeTurningOnDoneComponentScreen(componentContext: NavigatorContextDelegate) :
    BaseScreen(componentContext) {

    @Composable
    override fun Render(modifier: Modifier) {
        LostModeTurningOnDoneScreen(
            modifier = modifier,
            onConfirmButtonClick = {
                navigator.close()
            }
        )
    }
}
