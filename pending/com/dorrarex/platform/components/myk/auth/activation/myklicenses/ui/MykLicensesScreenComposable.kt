/*
 * Stores the component, modifier and flags of a mykLicensesScreen call so that invoke can replay
 * it with a new composer.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.runtime.d
import app.core.BitPacking
import com.dorrarex.platform.components.myk.auth.activation.myklicenses.component.MykLicensesComponent
import app.core.UiModifier

internal class MykLicensesScreenComposable(
    private val component: MykLicensesComponent,
    private val modifier: UiModifier,
    private val changed: Int,
    private val defaultFlags: Int
) : (d, Int) -> Unit {
    /**
     * The composer key is ignored, and changed has bit 0 forced on before packing.
     */
    override fun invoke(composer: d, currentComposerKey: Int) = mykLicensesScreen(component, modifier, composer, BitPacking.packBits(changed or 1), defaultFlags)
}
