/*
 * Draws a preview of the instruction screen for the Bluetooth permission, with close and continue
 * callbacks that do nothing.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_settings_instruction

import androidx.compose.runtime.Composer
import app.core.AppUtils2
import com.dorrarex.petka.presentation.shared.permissions.PermissionsType

internal object PermissionsSettingsInstructionPreviewLambda : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int): Unit {
    // The mask 0xb keeps bits 0, 1 and 3; the body is skipped only when they equal exactly 2 and
    // the composer can skip, so flags 2 may skip while flags 3 always draws.
    if ((flags and 0xb != 2 || !composer.skipping)) {
      PermissionsSettingsInstructionScreen(AppUtils2.getPermissionSettingsInfo(PermissionsType.Bluetooth), {}, {}, composer, 432)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
