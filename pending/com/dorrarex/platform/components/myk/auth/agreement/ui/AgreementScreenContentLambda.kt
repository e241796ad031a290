/*
 * Renders whatever child currently sits in the agreement component's dialog slot. The component's
 * dialogSlot is collected as state, and the slot's child instance, when present, is rendered with
 * the companion Modifier. An empty slot renders nothing.
 */
package com.dorrarex.platform.components.myk.auth.agreement.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e

import app.core.AgreementComponent
import app.core.BaseListener3
import app.core.ByteArrays
import app.core.ChildSlot
import app.core.ModifierCompanion
import com.dorrarex.platform.components.myk.auth.agreement.component.DefaultAgreementComponent

internal class AgreementScreenContentLambda(
    private val component: AgreementComponent,
) : Function2<d, Int, Unit> {
    override operator fun invoke(composer: d, changed: Int) {
        // When the changed bits masked by 0xb equal 0x2 and y() is true, S() is called and the
        // slot is neither read nor rendered.
        if ((changed and 0xb) == 0x2) {
            val e: e = composer as e
            if (e.y()) {
                e.S()
                return
            }
        }

        // This cast throws ClassCastException for any AgreementComponent that is not a
        // DefaultAgreementComponent.
        val slot: ChildSlot =
            ByteArrays.collectAsState((component as DefaultAgreementComponent).dialogSlot, composer, 0x8).value
        val child = slot.child
        // This cast is unchecked, so a non-null child instance that is not a BaseListener3 throws
        // ClassCastException.
        val component: BaseListener3? = if (child != null) child.instance as BaseListener3 else null
        if (component != null) {
            component.render(
                ModifierCompanion.INSTANCE,
                composer,
                0x46
            )
        }
    }
}
