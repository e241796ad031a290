package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.host

import androidx.compose.runtime.Composable
import ru.drabeno.core.navigation.host.childSlot
import ru.drabeno.core.navigation.screen.BaseScreen
import app.core.LostModeTurningOffHostScreenParams
import app.core.LostModeTurningOffNavigation
import app.core.LostModeTurningOffScreenParams
import app.core.Modifier2
import app.core.NavigatorContextDelegate
import app.core.rememberCoroutineEffectSingle
import app.core.subscribeAsState

class LostModeTurningOffHostComponentScreen(
    context: NavigatorContextDelegate,
    params: LostModeTurningOffHostScreenParams,
) : BaseScreen(context) {

    /**
     * Слот для дочернего компонента.
     */
    val slot = childSlot(LostModeTurningOffNavigation, {
        // The child screen receives only the pet id; no other host params are passed on.
        LostModeTurningOffScreenParams(params.petId)
    })

    @Composable
    override fun Render(modifier: Modifier2) {
        val childInstance = slot.subscribeAsState().value.child?.instance
        childInstance?.Render(
            modifier = modifier,
        )

        // Keyed on the child instance, so this reruns each time the slot gains or loses its child,
        // including the first pass if the slot starts empty.
        rememberCoroutineEffectSingle(
            key1 = childInstance,
        ) {
            // Closes this host once the child screen is gone.
            if (childInstance == null) {
                screenContext.navigator.close()
            }
        }
    }
}
