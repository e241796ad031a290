/*
 * Host screen that owns a navigation slot for the lost-mode turning-off child and renders whatever
 * child the slot holds. Render subscribes to the slot state, so adding or removing a child
 * triggers recomposition. When the slot is empty, nothing is drawn and the host closes its
 * navigator.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.host

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.drabeno.core.navigation.host.childNavigationSlot
import ru.drabeno.core.navigation.screen.BaseScreen
import app.core.LostModeTurningOffHostScreenParams
import app.core.LostModeTurningOffNavigation
import app.core.LostModeTurningOffComponentScreenParams
import app.core.NavigatorContextDelegate

class LostModeTurningOffHostComponentScreen(
    context: NavigatorContextDelegate,
    params: LostModeTurningOffHostScreenParams,
) : BaseScreen(context) {

    /**
     * Слот для дочернего компонента.
     */
    val slot = childNavigationSlot(LostModeTurningOffNavigation.instance, {
        // Each child created in the slot gets the petId taken from the host's constructor params.
        LostModeTurningOffComponentScreenParams(params.petId)
    })

    @Composable
    override fun Render(modifier: Modifier) {
        val childInstance = slot.subscribeAsState().value.child?.instance
        childInstance?.Render(
            modifier = modifier,
        )

        // Keyed on the child, so the effect reruns whenever the instance changes; a slot that is
        // empty at first composition closes the host at once.
        LaunchedEffect(
            key1 = childInstance,
        ) {
            // Closes this host once the child screen is gone.
            if (childInstance == null) {
                navigator.close()
            }
        }
    }
}
