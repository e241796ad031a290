/*
 * Stores the dialog's three callbacks and its flag arguments so that a recomposition can call
 * VpnConfirmExitDialog again with the same inputs.
 */
package com.dorrarex.platform.components.myk.auth.main.common.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class VpnConfirmExitDialogRestart(private val onDismissRequest: Function0<Unit>,
    private val onPositiveButtonClicked: Function0<Unit>,
    private val onNegativeButtonClicked: Function0<Unit>,
    private val changed: Int,
    private val default: Int) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changedFlags: Int) {
    // The incoming changedFlags are unused; the stored changed flags get bit 0 set before they are
    // updated.
    VpnConfirmExitDialogKt.VpnConfirmExitDialog(onDismissRequest, onPositiveButtonClicked,
        onNegativeButtonClicked, composer, updateChangedFlags(changed or 0b1), default)
  }
}
