/*
 * Sheet body that subscribes to the child slot's state and draws the current child's screen with
 * the given modifier; when there is no child, nothing is drawn.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.ChildSlot
import app.core.ComposableScreen
import app.core.PainterModifier
import app.core.SlotState
import app.core.UiModifier
import app.core.ValueStates

internal class SheetContentLambda(
    private val childSlot: ChildSlot,
    private val modifier: UiModifier
) : (PainterModifier, d, Int) -> Unit {
    override fun invoke(
        contentScope: PainterModifier,
        composer: d,
        changed: Int
    ) {
        if ((changed and 0x51) != 16 || !(composer as e).y()) {
            // The instance is cast to ComposableScreen?, so a null child yields null and a() is
            // not called, while a non-null instance of another type throws ClassCastException.
            val sheetScreen = (ValueStates.subscribeAsState(childSlot, composer, 8).value as SlotState)
                .child
                ?.instance as ComposableScreen?

            sheetScreen?.a(modifier, composer, 64)
        } else {
            (composer as e).S()
        }
    }
}
