/*
 * Stores the license, modifier, click handler and flags of a mykLicensesScreenLicenceItem call so
 * that invoke can replay it with a new composer.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.runtime.d
import app.core.BitPacking
import app.core.LicenseListItem
import app.core.UiModifier

internal class LicenceItemComposable(
    private val license: LicenseListItem,
    private val modifier: UiModifier,
    private val onClick: (LicenseListItem) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : (d, Int) -> Unit {
    /**
     * The composer key is ignored; bit 0 of changed is set before packing.
     */
    override fun invoke(composer: d, currentComposerKey: Int) = mykLicensesScreenLicenceItem(license, modifier, onClick, composer, BitPacking.packBits(changed or 1), defaultFlags)
}
