/*
 * Defers a NoConnectionDialogComponent.Render call until a composer arrives. It passes the
 * captured modifier and the stored changed value, with bit 0 set, through ChangedFlags.update and
 * ignores p2.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog

import androidx.compose.runtime.Composer
import app.core.ChangedFlags
import app.core.Modifier2

private class NoConnectionDialogComponentRender(
    private val component: NoConnectionDialogComponent,
    private val modifier: Modifier2,
    private val changed: Int
) : Function2<Composer, Int, Unit> {


    override fun invoke(p1: Composer, p2: Int) {
        component.Render(
            modifier = modifier,
            composer = p1,
            changed = ChangedFlags.update(changed or 0b1)
        )
    }
}
