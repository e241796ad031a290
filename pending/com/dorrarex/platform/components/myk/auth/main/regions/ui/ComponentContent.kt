/*
 * Renders whatever child the component's dialog slot holds: the slot is read as a delegated value
 * from ByteArrays.subscribeAsState, and the child's instance draws its own content with
 * ModifierCompanion.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import androidx.compose.runtime.Composer
import app.core.ByteArrays
import app.core.ModifierCompanion
import app.core.MykChooseRegionComponent

internal class ComponentContent(private val component: MykChooseRegionComponent) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        if ((i and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val dialogSlot by ByteArrays.subscribeAsState(component.dialogSlot, composer, 8)
        // When the slot has no child, or the child has no instance, nothing is drawn.
        dialogSlot.child
            ?.instance
            ?.content(
                /* modifier = */ ModifierCompanion,
                /* composer = */ composer,
                /* changed = */ 0x46,
            )
    }
}
