/*
 * Draws whatever child the auto-login component's slot currently holds. It subscribes to childSlot
 * as state, reads the SlotState, and if that holds a child whose instance is a ChildScreen, calls
 * its Content with the empty modifier. With no child, nothing is drawn.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.platform.components.myk.auth.main.autologin.component.DefaultAutoLoginComponent
import app.core.AutoLoginComponent
import app.core.ChildScreen
import app.core.EmptyModifier
import app.core.ObservableState
import app.core.SlotChild
import app.core.SlotState
import app.core.StateSubscriptions

internal class AutoLoginScreenChildContent(val component: AutoLoginComponent) : Function2<d, Int, Unit> {
    override fun invoke(composer: d, changed: Int) {
        // A changed of 2 passes this check (2 and 0xb is 2), so a true y() ends the call after
        // S(). A changed of 3 gives 3 and always draws.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        // The cast to DefaultAutoLoginComponent throws ClassCastException for any other
        // AutoLoginComponent.
        val child: SlotChild? = slotValue(
            StateSubscriptions.subscribeAsState((component as DefaultAutoLoginComponent).childSlot, composer, 8)
        ).child
        val screen: ChildScreen? = if (child != null) {
            // A non-null instance that is not a ChildScreen makes this cast throw.
            child.instance as ChildScreen?
        } else {
            null
        }
        if (screen != null) {
            screen.Content(EmptyModifier.INSTANCE, composer, 70)
        }
    }

    /**
     * Unwraps the subscribed state; the value must be a SlotState.
     */
    private fun slotValue(state: ObservableState<out SlotState>): SlotState {
        return state.value as SlotState
    }
}
