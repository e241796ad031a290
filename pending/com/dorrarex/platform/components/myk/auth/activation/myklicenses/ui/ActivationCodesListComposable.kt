/*
 * Stores the arguments of an activationCodesList call so that invoke can replay the same call with
 * a new composer.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.runtime.d
import app.core.BitPacking
import app.core.Licenses
import app.core.MykLicensesAction

internal class ActivationCodesListComposable(
    private val licenses: Licenses,
    private val callback: (MykLicensesAction) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : (d, Int) -> Unit {
    /**
     * The composer key argument is ignored, and bit 0 of changed is always set before the value
     * goes through packBits.
     */
    override fun invoke(composer: d, currentComposerKey: Int) = activationCodesList(licenses, callback, composer, BitPacking.packBits(changed or 1), defaultFlags)
}
