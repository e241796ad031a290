/*
 * Stores the showBackArrow flag, callback and flags of a mykLicensesScreenTopAppBar call so that
 * invoke can replay it with a new composer.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.runtime.d
import app.core.BitPacking
import app.core.MykLicensesAction

internal class TopAppBarComposable(
    private val showBackArrow: Boolean,
    private val callback: (MykLicensesAction) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : (d, Int) -> Unit {
    /**
     * The composer key is unused; changed gets bit 0 set before packing.
     */
    override fun invoke(composer: d, currentComposerKey: Int) = mykLicensesScreenTopAppBar(showBackArrow, callback, composer, BitPacking.packBits(changed or 1), defaultFlags)
}
