/*
 * Stores the state, modifier, callback and flags of an innerMykLicensesScreen call so that invoke
 * can replay it with a new composer.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.runtime.d
import app.core.BitPacking
import app.core.MykLicensesAction
import app.core.MykLicensesState
import app.core.UiModifier

internal class InnerMykLicensesScreenComposable(
    private val state: MykLicensesState,
    private val modifier: UiModifier,
    private val callback: (MykLicensesAction) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : (d, Int) -> Unit {
    /**
     * The composer key argument is unused; bit 0 of changed is forced on before packing.
     */
    override fun invoke(composer: d, currentComposerKey: Int) = innerMykLicensesScreen(state, modifier, callback, composer, BitPacking.packBits(changed or 1), defaultFlags)
}
