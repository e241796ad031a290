/*
 * Shows whichever child screen occupies a single navigation slot and closes this host once that
 * slot is empty. The slot starts with a LostModeTurningOnComponentScreenParams that carries only
 * the host's petId. Render reads the slot as Compose state, draws the current child if there is
 * one, and reacts when the child becomes null.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.host

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import app.core.LostModeTurningOnHostScreenKey
import app.core.LostModeTurningOnHostScreenParams
import app.core.LostModeTurningOnComponentScreenParams
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.drabeno.core.navigation.host.childNavigationSlot
import ru.drabeno.core.navigation.screen.BaseScreen

class LostModeTurningOnHostComponentScreen(
    context: NavigatorContextDelegate,
    params: LostModeTurningOnHostScreenParams
) : BaseScreen(context) {

    /**
     * The slot uses LostModeTurningOnHostScreenKey, the same key that LostModeNavigationRegistrar
     * registers as a navigation host. The lambda builds the initial child config, passing only
     * petId from the host params.
     */
    private val slot = childNavigationSlot(
        LostModeTurningOnHostScreenKey,
        { LostModeTurningOnComponentScreenParams(petId = params.petId) }
    )

    @Composable
    override fun Render(modifier: Modifier) {
        // subscribeAsState turns the slot's Decompose Value into Compose State, so every change of
        // child recomposes Render.
        val slotState by slot.subscribeAsState()
        val instance = slotState.child?.instance

        instance?.Render(modifier)

        // Leave the host once no child screen is shown
        LaunchedEffect(instance) {
            // The effect is keyed on instance, so it reruns each time the child changes and acts
            // only when the child is null.
            if (instance == null) {
                navigator.close()
            }
        }
    }
}
