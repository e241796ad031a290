/*
 * Reruns PermissionsSettingsInstructionScreen with the captured info and callbacks when the
 * composer restarts it, using the stored changed flags with the lowest bit set.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_settings_instruction

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.PermissionsInstructionInfo

internal class PermissionsSettingsInstructionScreenUpdate(
  private val info: PermissionsInstructionInfo,
  private val onClose: Function0<Unit>,
  private val onContinue: Function0<Unit>,
  private val changed: Int,
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, flags: Int) {
    // The flags argument from the composer is ignored; only the captured changed value feeds the
    // rerun.
    PermissionsSettingsInstructionScreen(info, onClose, onContinue, composer, BitPacking.updateChangedFlags(changed or 1))
  }
}
