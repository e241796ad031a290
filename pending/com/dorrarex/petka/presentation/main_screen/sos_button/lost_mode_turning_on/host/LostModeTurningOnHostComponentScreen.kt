package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.host

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import app.core.LostModeTurningOnHostScreenKey
import app.core.LostModeTurningOnHostScreenParams
import app.core.LostModeTurningOnScreenParams
import app.core.Modifier
import app.core.NavigatorContextDelegate
import app.core.collectSlot
import ru.drabeno.core.navigation.host.b
import ru.drabeno.core.navigation.screen.a

class LostModeTurningOnHostComponentScreen(
    context: NavigatorContextDelegate,
    params: LostModeTurningOnHostScreenParams
) : a(context) {

    /**
     * Same key the registrar uses for this host's allowed inner screens; the child params reuse
     * the host's petId.
     */
    private val slot = b(
        LostModeTurningOnHostScreenKey,
        { LostModeTurningOnScreenParams(petId = params.petId) }
    )

    @Composable
    override fun a(modifier: Modifier) {
        val slotState by slot.collectSlot()
        val instance = slotState.child?.instance

        instance?.a(modifier)

        // Leave the host once no child screen is shown
        LaunchedEffect(instance) {
            // Keyed on instance, so finish runs once per change to null, not on every
            // recomposition.
            if (instance == null) {
                c.navigator.finish()
            }
        }
    }
}
