/*
 * Stores a component and its change flags so that mykStatementRequestDialogContent can be called
 * again later, as a (Composer, Int) function, with the same arguments.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.MykStatementRequestDialogComponent

private class MykStatementRequestDialogContentUpdate(
    private val component: MykStatementRequestDialogComponent,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags parameter is ignored, and bit 0 of the stored flags is set before they are
        // packed.
        mykStatementRequestDialogContent(component, composer = composer, changed = BitPacking.packBits(changedFlags or 1))
    }
}
