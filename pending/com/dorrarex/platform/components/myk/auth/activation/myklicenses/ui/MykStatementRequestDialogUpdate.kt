/*
 * Stores the three click callbacks together with the change and default flags, so that
 * mykStatementRequestDialog can be run again with the same arguments each time the Composer calls
 * this function.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.runtime.Composer
import app.core.BitPacking

private class MykStatementRequestDialogUpdate(
    private val onDismissButtonClick: () -> Unit,
    private val onConfirmButtonClick: () -> Unit,
    private val onAgreementClick: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        mykStatementRequestDialog(
            onDismissButtonClick = onDismissButtonClick,
            onConfirmButtonClick = onConfirmButtonClick,
            onAgreementClick = onAgreementClick,
            composer = composer,
            changed = BitPacking.packBits(changedFlags or 1),
            default = defaultFlags
        )
    }
}
