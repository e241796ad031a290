/*
 * Calls Render again on the captured screen and modifier when the composer restarts it, passing
 * the stored flags with the lowest bit set.
 */
package com.dorrarex.petka.presentation.shared.permissions.permissions_settings_instruction

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.core.BitPacking

internal class RenderContentLambda(
  private val screen: PermissionsSettingsInstructionComponentScreen,
  private val modifier: Modifier,
  private val changed: Int,
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, flags: Int) {
    // The incoming flags are unused; each rerun derives its flags from changed alone.
    screen.Render(modifier, composer, BitPacking.updateChangedFlags(changed or 1))
  }
}
