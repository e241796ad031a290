/*
 * Stores the scope, state, callback and flags of a mykLicensesScreenDividerWithButton call so that
 * invoke can replay it with a new composer.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.runtime.d
import app.core.BitPacking
import app.core.ConstraintsScope
import app.core.MykLicensesAction
import app.core.MykLicensesState

internal class MykDividerComposable(
    private val boxWithConstraints: ConstraintsScope,
    private val state: MykLicensesState,
    private val callback: (MykLicensesAction) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : (d, Int) -> Unit {
    /**
     * The composer key is not used; changed gets bit 0 set before packBits.
     */
    override fun invoke(composer: d, currentComposerKey: Int) = mykLicensesScreenDividerWithButton(boxWithConstraints, state, callback, composer, BitPacking.packBits(changed or 1), defaultFlags)
}
